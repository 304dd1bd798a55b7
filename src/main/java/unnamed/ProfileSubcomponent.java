package unnamed;

public interface ProfileSubcomponent extends djx {
    interface Builder extends djx.a {
    }
}
