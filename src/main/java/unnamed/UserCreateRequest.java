/*
 * Gateway request that creates a user account from FormData. The constructor builds six body
 * entries: email, encrypted password, blog name, birthday, sex code and language. The age is
 * turned into a birthday on January 1st of the current year minus the age, formatted through a
 * private clone of the shared yyyy-MM-dd format. Gender supplies the one-letter sex code. The
 * state label is always empty.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class UserCreateRequest extends GatewayRequest {
    private final FormData formData;

    /**
     * Value holder for the sign-up fields; the constructor rejects null strings and a null gender,
     * but age is not range-checked.
     */
    public static final class FormData {
        final int age;
        final String blogname;
        final String email;
        final Gender gender;
        final String password;

        public FormData(String email, String password, String blogname, int age, Gender gender) {
            Intrinsics.checkParameterIsNotNull(email, "email");
            Intrinsics.checkParameterIsNotNull(password, "password");
            Intrinsics.checkParameterIsNotNull(blogname, "blogname");
            Intrinsics.checkParameterIsNotNull(gender, "gender");
            this.email = email;
            this.password = password;
            this.blogname = blogname;
            this.age = age;
            this.gender = gender;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof FormData) {
                    FormData formData = (FormData) obj;
                    if (Intrinsics.areEqual((Object) this.email, (Object) formData.email) && Intrinsics.areEqual((Object) this.password, (Object) formData.password) && Intrinsics.areEqual((Object) this.blogname, (Object) formData.blogname) && this.age == formData.age && Intrinsics.areEqual(this.gender, formData.gender)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String email = this.email;
            int blognameHash = 0;
            int hashCode = (email != null ? email.hashCode() : 0) * 31;
            String password = this.password;
            int hashCode2 = (hashCode + (password != null ? password.hashCode() : 0)) * 31;
            String blogname = this.blogname;
            if (blogname != null) {
                blognameHash = blogname.hashCode();
            }
            // Folds the fields in order (email, password, blogname, age, gender), multiplying by
            // 31 between each step, so every field that equals compares also feeds the hash.
            int result = (((hashCode2 + blognameHash) * 31) + this.age) * 31;
            Gender gender = this.gender;
            return result + (gender != null ? gender.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "FormData(email=" + this.email + ", password=" + this.password + ", blogname=" + this.blogname + ", age=" + this.age + ", gender=" + this.gender + ")";
        }
    }

    /**
     * requestValue is the code sent as SEX: "M" or "F".
     */
    public enum Gender {
        MALE("M"),
        FEMALE("F");
        
        final String requestValue;

        private Gender(String requestValue) {
            Intrinsics.checkParameterIsNotNull(requestValue, "requestValue");
            this.requestValue = requestValue;
        }
    }

    public UserCreateRequest(GatewayConfig gatewayConfig, FormData formData) {
        super(gatewayConfig, "user_create");

        Intrinsics.checkParameterIsNotNull(gatewayConfig, "config");
        Intrinsics.checkParameterIsNotNull(formData, "formData");
        this.formData = formData;
        Pair[] requestParams = new Pair[6];
        requestParams[0] = new Pair("EMAIL", this.formData.email);
        // The password is sent only after passing through the config's encryptor; the other fields
        // go as given.
        requestParams[1] = new Pair("PASSWORD", gatewayConfig.paramsEncryptor.encrypt(this.formData.password));
        requestParams[2] = new Pair("BLOG_NAME", this.formData.blogname);
        Calendar instance = Calendar.getInstance();
        // Field 1 is Calendar.YEAR and month 0 is January, so with current year Y and age 30 the
        // date becomes Y-30, January 1st. The time of day is left as now, but the format drops it.
        instance.set(instance.get(1) - this.formData.age, 0, 1);
        SimpleDateFormat dateFormat = ApiDateFormat.getDateFormat();
        Intrinsics.checkExpressionValueIsNotNull((Object) instance, "c");
        requestParams[3] = new Pair("BIRTHDAY", dateFormat.format(instance.getTime()));
        requestParams[4] = new Pair("SEX", this.formData.gender.requestValue);
        // The language comes from the gateway config's params, not from the form.
        requestParams[5] = new Pair("lang", gatewayConfig.params.getLang());
        this.requestBody = toJsonBody(requestParams);
    }

    @Override
    public final String getStateLabel() {
        // Returns an empty label, unlike the other requests here, which return an API path.
        return "";
    }
}
