/*
 * Describes a user profile row that binds itself to brick_user, with a display name and a user
 * type.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * User Brick
 */
public final class UserBrick extends BaseBindingItem<ViewDataBinding, UserBrick> {
    private final String id;
    public final String userName;
    /**
     * Only userName is public; userType is private, so the layout can read only the name as a
     * field.
     */
    private final String userType;

    @Override
    public String getIdentifier() {
        return this.id;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        binding.setVariable(72, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick_user;
    }

    public UserBrick(String id, String userName, String userType) {
        this.id = id;
        this.userName = userName;
        // BrickFactory.createUserBrick passes its title here as userName and its description as
        // userType.
        this.userType = userType;
    }
}
