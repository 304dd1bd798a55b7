package unnamed;

public interface SettingsSubcomponent extends djx {
    interface Builder extends djx.a {
    }
}
