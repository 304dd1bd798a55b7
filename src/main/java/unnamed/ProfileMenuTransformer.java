/*
 * Builds the profile menu as an ordered LegoData brick list from a ProfileData snapshot. transform
 * checks the input and hands it to buildMenu, which picks one of two layouts. The signed-out
 * layout is a login brick plus the shared discover, help and terms items. The signed-in layout has
 * the user brick, the shared items, and privacy and logout entries, with each group split by
 * separator bricks. Both layouts end with a version brick, the single callback given at
 * construction goes to every interactive brick, and each brick's id is the name of a ProfileItem
 * constant.
 */
package unnamed;

import com.garlemex.radio.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoginBrick.LoginData;
import unnamed.LoginBrick.LoginListener;
import unnamed.SimpleItemBrick.SimpleItemListener;

public final class ProfileMenuTransformer implements ResultTransformer<ProfileMenuTransformer.ProfileData, LegoData> {

    public static final class ProfileData {

        final User user;
        final boolean isFakeUserId;
        final LoginData loginData;

        public ProfileData(
                User user, boolean isFakeUserId, LoginData loginData) { //user is nullable
            // loginData is required, while user is allowed to be null.
            Intrinsics.checkNotNullParameter(loginData, "loginData");
            this.user = user;
            this.isFakeUserId = isFakeUserId;
            this.loginData = loginData;
        }

        @Override
        public final boolean equals(Object object) {
            if (this != object) {
                if ((object instanceof ProfileData)) {
                    ProfileData res = (ProfileData) object;
                    return (Intrinsics.areEqual(user, res.user))
                            && (isFakeUserId == res.isFakeUserId)
                            && (Intrinsics.areEqual(loginData, res.loginData));
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Mirrors equals, with a null part counting 0: a null user, isFakeUserId true and a
            // loginData hash of 5 give (0*31+1)*31+5 = 36.
            int hcode = 0;
            if (user != null) {hcode = user.hashCode();}
            hcode *= 31;
            int bool = isFakeUserId ? 1 : 0;
            hcode = (hcode + bool) * 31;
            if (loginData != null) {hcode += loginData.hashCode();}
            return hcode;
        }

        @Override
        public String toString() {
            return "Data(user=" + user
                    + ", isFakeUserId=" + isFakeUserId
                    + ", loginData=" + loginData + ")";
        }

    }

    /**
     * Joins both listener types so that one object can serve the login brick and every simple item
     * brick.
     */
    public interface ProfileCallbacks extends LoginListener, SimpleItemListener {}

    private final ProfileCallbacks callback;

    private ProfileMenuTransformer() {
        this(null);
    }

    public ProfileMenuTransformer(ProfileCallbacks callback) {
        super();
        this.callback = callback;
    }

    @Override
    public LegoData transform(ProfileData result) {
        Intrinsics.checkNotNullParameter(result, "result");
        return buildMenu(result);
    }

    private LegoData buildMenu(ProfileData data) {

        List brickset = new ArrayList();

        // Chooses the signed-out layout when the id is fake or no user is present. The
        // non-short-circuit | evaluates both sides, which changes nothing here because neither
        // side has side effects.
        if (data.isFakeUserId | data.user == null) {

            BrickFactory.Companion companion = BrickFactory.Companion;
            BrickFactory.getInstance();

            brickset.add(BrickFactory.createLoginBrick(
                    ProfileItem.LOGIN.name(),
                    data.loginData,
                    this.callback));

            brickset.addAll(discoverItems());

        } else {

            BrickFactory.Companion companion = BrickFactory.Companion;
            BrickFactory.getInstance();
            String name = ProfileItem.USER.name();
            User user = data.user;

            // user is non-null in this branch. A null name or type would still reach the brick as
            // the text "null", since String.valueOf turns null into that string.
            brickset.add(BrickFactory.createUserBrick(
                    name,
                    String.valueOf(user != null ? user.getName() : null),
                    String.valueOf((user != null) ? user.getType() : null)
            ));

            companion = BrickFactory.Companion;
            BrickFactory.getInstance();
            brickset.add(BrickFactory.createSeparatorBrick(ProfileItem.SEP.name()));

            brickset.addAll(discoverItems());

            companion = BrickFactory.Companion;
            BrickFactory.getInstance();
            brickset.add(BrickFactory.createSeparatorBrick(ProfileItem.SEP.name()));

            companion = BrickFactory.Companion;
            BrickFactory.getInstance();

            // The same callback also serves as a SimpleItemListener; a null callback passes the
            // cast and reaches the brick as null.
            Brick item_brick = BrickFactory.createSimpleItemBrick(
                    ProfileItem.PRIVACY.name(),
                    R.string.dz_myprofile_title_privacysettings_radio,
                    R.drawable.ic_privacy_settings,
                    (SimpleItemListener) callback);

            brickset.add(item_brick);

            companion = BrickFactory.Companion;
            BrickFactory.getInstance();
            brickset.add(BrickFactory.createSeparatorBrick(ProfileItem.SEP.name()));

            companion = BrickFactory.Companion;
            BrickFactory.getInstance();

            Brick logout_brick = BrickFactory.createSimpleItemBrick(
                    ProfileItem.LOGOUT.name(),
                    R.string.dz_generic_action_logout_radio,
                    R.drawable.ic_logout,
                    callback);

            brickset.add(logout_brick);

        }

        BrickFactory.Companion companion = BrickFactory.Companion;
        BrickFactory.getInstance();
        // Appended after either branch, so the version brick is always last.
        brickset.add(BrickFactory.createVersionBrick(ProfileItem.VERSION.name()));

        LegoData from = LegoData.ofBricks(brickset);
        Intrinsics.checkNotNullExpressionValue(from, "LegoData.from(brickset)");
        return from;

    }

    /**
     * Returns five bricks in this order: discover, separator, help, separator, terms. There is no
     * separator at either end, so callers add their own around the group.
     */
    private List<Brick> discoverItems() {

        List<Brick> items = new ArrayList<>();

        BrickFactory.getInstance();

        Brick discover = BrickFactory.createSimpleItemBrick(
                ProfileItem.DISCOVER.name(),
                R.string.dz_myprofile_title_discoverdeezer_radio,
                R.drawable.ic_about,
                callback);

        items.add(discover);

        BrickFactory.getInstance();
        items.add(BrickFactory.createSeparatorBrick(ProfileItem.SEP.name()));

        BrickFactory.getInstance();

        Brick help_brick = BrickFactory.createSimpleItemBrick(
                ProfileItem.HELP.name(),
                R.string.dz_myprofile_title_help_radio,
                R.drawable.ic_help,
                callback);

        items.add(help_brick);

        BrickFactory.getInstance();
        items.add(BrickFactory.createSeparatorBrick(ProfileItem.SEP.name()));

        BrickFactory.getInstance();

        Brick terms_brick = BrickFactory.createSimpleItemBrick(
                ProfileItem.TERMS.name(),
                R.string.dz_myprofile_title_termsandconditionsofuse_radio,
                R.drawable.ic_term_use,
                callback);

        items.add(terms_brick);

        return items;

    }

    /**
     * Constant names are used as brick ids, so renaming a constant changes the ids of the bricks
     * it labels. SEP labels every separator, so ids are not unique.
     */
    public enum ProfileItem {
        USER,
        PRIVACY,
        LOGOUT,
        LOGIN,
        DISCOVER,
        HELP,
        SEP,
        TERMS,
        VERSION
    }

}
