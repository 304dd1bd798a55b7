package unnamed;

final class EncryptorKeyFunction extends dye implements dxv {
    public static final EncryptorKeyFunction INSTANCE = new EncryptorKeyFunction();

    EncryptorKeyFunction() {
        super(1);
    }

    /**
     * Turns a UserInfoKey into a new AesCipher built from its key string.
     */
    @Override
    public final Object a(Object o) {
        UserInfoKey userKeyDecryption = (UserInfoKey) o;
        dyd.b(userKeyDecryption, "userKeyDecryption");
        return new AesCipher(userKeyDecryption.userInfoKey);
    }
}
