/*
 * Models one item shown on a dynamic page: its type, texts, images, link target, related content,
 * theme and layout, plus a back reference to its section. Jackson handles the public fields, keeps
 * data out of JSON, and writes the theme as its lowercase key. equals and hashCode cover the same
 * subset of fields in the same order, so the two stay consistent. parent, tags, footer, label,
 * extraTitle, header and extraDescription take no part in either.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

public class DynamicPageItem {
    /**
     * Back reference to the enclosing section; equals, hashCode and toString all ignore it.
     */
    public DynamicSection parent;
    /**
     * Compared by identity in equals, which is enough for enum constants; serialized through
     * PageItemType's key.
     */
    public PageItemType itemType;
    /**
     * itemId and the text fields below are all nullable, and each one enters equals and hashCode
     * on its own.
     */
    public String itemId;
    public String title;
    public String subtitle;
    public String caption;
    public String description;
    /**
     * Compared element by element through DynamicPageImage.equals, so the order of pictures
     * matters.
     */
    public List<DynamicPageImage> pictures;
    public String target;
    public String targetTitle;
    public String backgroundColor;
    /**
     * A single image held apart from pictures; it takes part in equality through
     * DynamicPageImage.equals.
     */
    public DynamicPageImage image;
    public String coverTitle;
    public String coverSubtitle;
    public String summary;
    public RelatedContent related;
    public String badge;
    /**
     * Jackson ignores this field in both directions, so it only holds values set in code; it still
     * counts in equals, hashCode and toString.
     */
    @JsonIgnore
    public Object data;
    /**
     * Defaults to LIGHT. equals and hashCode call methods on it directly, so it must not be set to
     * null.
     */
    public Theme theme = Theme.LIGHT;
    /**
     * Compared last in equals and added last in hashCode.
     */
    public LayoutParameters layoutParameters;
    /**
     * Like parent and the fields declared after it, ignored by equals and hashCode, so two items
     * that differ only in tags are equal.
     */
    public List<PageTag> tags;
    public String footer;
    public String label;
    public String extraTitle;
    public String header;
    public String extraDescription;

    /**
     * Prints only some fields: parent, image, summary, tags and the fields declared after tags are
     * left out, and theme and layoutParameters are quoted like strings.
     */
    @Override
    public String toString() {
        return "DynamicPageItem{mDynamicPageItemType=" + this.itemType + ", mItemId='" + this.itemId + '\'' + ", mTitle='" + this.title + '\'' + ", mSubtitle='" + this.subtitle + '\'' + ", mCaption='" + this.caption + '\'' + ", mDescription='" + this.description + '\'' + ", mPictures=" + this.pictures + ", mTarget='" + this.target + '\'' + ", mTargetTitle='" + this.targetTitle + '\'' + ", mBackgroundColor='" + this.backgroundColor + '\'' + ", mCoverTitle='" + this.coverTitle + '\'' + ", mCoverSubtitle='" + this.coverSubtitle + '\'' + ", mRelated=" + this.related + ", mData=" + this.data + ", mBadge='" + this.badge + '\'' + ", mTheme='" + this.theme + '\'' + ", mLayoutParameters='" + this.layoutParameters + '\'' + '}';
    }

    /**
     * Requires exactly the same class, so a subclass instance never equals a DynamicPageItem.
     * Fields are checked in declaration order, and the first mismatch returns false. A nullable
     * field matches only when both sides are null or equals agrees.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DynamicPageItem dynamicPageItem = (DynamicPageItem) obj;
        // A different item type ends the comparison before any string is compared.
        if (this.itemType != dynamicPageItem.itemType) {
            return false;
        }
        String str = this.itemId;
        if (str != null) {
            if (!str.equals(dynamicPageItem.itemId)) {
                return false;
            }
        } else if (dynamicPageItem.itemId != null) {
            return false;
        }
        String str2 = this.title;
        if (str2 != null) {
            if (!str2.equals(dynamicPageItem.title)) {
                return false;
            }
        } else if (dynamicPageItem.title != null) {
            return false;
        }
        String str3 = this.subtitle;
        if (str3 != null) {
            if (!str3.equals(dynamicPageItem.subtitle)) {
                return false;
            }
        } else if (dynamicPageItem.subtitle != null) {
            return false;
        }
        String str4 = this.caption;
        if (str4 != null) {
            if (!str4.equals(dynamicPageItem.caption)) {
                return false;
            }
        } else if (dynamicPageItem.caption != null) {
            return false;
        }
        String str5 = this.description;
        if (str5 != null) {
            if (!str5.equals(dynamicPageItem.description)) {
                return false;
            }
        } else if (dynamicPageItem.description != null) {
            return false;
        }
        List<DynamicPageImage> list = this.pictures;
        if (list != null) {
            if (!list.equals(dynamicPageItem.pictures)) {
                return false;
            }
        } else if (dynamicPageItem.pictures != null) {
            return false;
        }
        String str6 = this.target;
        if (str6 != null) {
            if (!str6.equals(dynamicPageItem.target)) {
                return false;
            }
        } else if (dynamicPageItem.target != null) {
            return false;
        }
        String str7 = this.targetTitle;
        if (str7 != null) {
            if (!str7.equals(dynamicPageItem.targetTitle)) {
                return false;
            }
        } else if (dynamicPageItem.targetTitle != null) {
            return false;
        }
        String str8 = this.backgroundColor;
        if (str8 != null) {
            if (!str8.equals(dynamicPageItem.backgroundColor)) {
                return false;
            }
        } else if (dynamicPageItem.backgroundColor != null) {
            return false;
        }
        DynamicPageImage dynamicPageImage = this.image;
        if (dynamicPageImage != null) {
            if (!dynamicPageImage.equals(dynamicPageItem.image)) {
                return false;
            }
        } else if (dynamicPageItem.image != null) {
            return false;
        }
        String str9 = this.coverTitle;
        if (str9 != null) {
            if (!str9.equals(dynamicPageItem.coverTitle)) {
                return false;
            }
        } else if (dynamicPageItem.coverTitle != null) {
            return false;
        }
        String str10 = this.coverSubtitle;
        if (str10 != null) {
            if (!str10.equals(dynamicPageItem.coverSubtitle)) {
                return false;
            }
        } else if (dynamicPageItem.coverSubtitle != null) {
            return false;
        }
        String str11 = this.summary;
        if (str11 != null) {
            if (!str11.equals(dynamicPageItem.summary)) {
                return false;
            }
        } else if (dynamicPageItem.summary != null) {
            return false;
        }
        RelatedContent relatedContent = this.related;
        if (relatedContent != null) {
            if (!relatedContent.equals(dynamicPageItem.related)) {
                return false;
            }
        } else if (dynamicPageItem.related != null) {
            return false;
        }
        String str12 = this.badge;
        if (str12 != null) {
            if (!str12.equals(dynamicPageItem.badge)) {
                return false;
            }
        } else if (dynamicPageItem.badge != null) {
            return false;
        }
        // data is compared with its own equals, so the result depends on whatever object was
        // stored there.
        Object obj2 = this.data;
        if (obj2 != null) {
            if (!obj2.equals(dynamicPageItem.data)) {
                return false;
            }
        } else if (dynamicPageItem.data != null) {
            return false;
        }
        // Enum equals is identity, the same as the itemType check, only written as a method call.
        if (!this.theme.equals(dynamicPageItem.theme)) {
            return false;
        }
        // Last field checked, so its result is returned directly instead of falling through to
        // true.
        LayoutParameters layoutParameters = this.layoutParameters;
        if (layoutParameters != null) {
            return layoutParameters.equals(dynamicPageItem.layoutParameters);
        }
        if (dynamicPageItem.layoutParameters != null) {
            return false;
        }
        return true;
    }

    /**
     * Builds the usual 31-multiplier hash over the same fields equals checks, in the same order.
     * Each null field adds 0, so equal items always hash alike.
     */
    @Override
    public int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        int i8;
        int i9;
        int i10;
        int i11;
        int i12;
        int i13;
        int i14;
        int i15;
        int i16;
        int i17;
        PageItemType pageItemType = this.itemType;
        // i20 starts at 0 and is replaced only when layoutParameters is set, while the other parts
        // are assigned in both branches.
        int i20 = 0;
        if (pageItemType != null) {
            i = pageItemType.hashCode();
        } else {
            i = 0;
        }
        // Each step multiplies the running total by 31 before the next field is added; int
        // overflow just wraps, which hashing tolerates.
        int i21 = i * 31;
        String str = this.itemId;
        if (str != null) {
            i2 = str.hashCode();
        } else {
            i2 = 0;
        }
        int i22 = (i21 + i2) * 31;
        String str2 = this.title;
        if (str2 != null) {
            i3 = str2.hashCode();
        } else {
            i3 = 0;
        }
        int i23 = (i22 + i3) * 31;
        String str3 = this.subtitle;
        if (str3 != null) {
            i4 = str3.hashCode();
        } else {
            i4 = 0;
        }
        int i24 = (i23 + i4) * 31;
        String str4 = this.caption;
        if (str4 != null) {
            i5 = str4.hashCode();
        } else {
            i5 = 0;
        }
        int i25 = (i24 + i5) * 31;
        String str5 = this.description;
        if (str5 != null) {
            i6 = str5.hashCode();
        } else {
            i6 = 0;
        }
        int i26 = (i25 + i6) * 31;
        List<DynamicPageImage> list = this.pictures;
        if (list != null) {
            i7 = list.hashCode();
        } else {
            i7 = 0;
        }
        int i27 = (i26 + i7) * 31;
        String str6 = this.target;
        if (str6 != null) {
            i8 = str6.hashCode();
        } else {
            i8 = 0;
        }
        int i28 = (i27 + i8) * 31;
        String str7 = this.targetTitle;
        if (str7 != null) {
            i9 = str7.hashCode();
        } else {
            i9 = 0;
        }
        int i29 = (i28 + i9) * 31;
        String str8 = this.backgroundColor;
        if (str8 != null) {
            i10 = str8.hashCode();
        } else {
            i10 = 0;
        }
        int i30 = (i29 + i10) * 31;
        DynamicPageImage dynamicPageImage = this.image;
        if (dynamicPageImage != null) {
            i11 = dynamicPageImage.hashCode();
        } else {
            i11 = 0;
        }
        int i31 = (i30 + i11) * 31;
        String str9 = this.coverTitle;
        if (str9 != null) {
            i12 = str9.hashCode();
        } else {
            i12 = 0;
        }
        int i32 = (i31 + i12) * 31;
        String str10 = this.coverSubtitle;
        if (str10 != null) {
            i13 = str10.hashCode();
        } else {
            i13 = 0;
        }
        int i33 = (i32 + i13) * 31;
        String str11 = this.summary;
        if (str11 != null) {
            i14 = str11.hashCode();
        } else {
            i14 = 0;
        }
        int i34 = (i33 + i14) * 31;
        RelatedContent relatedContent = this.related;
        if (relatedContent != null) {
            i15 = relatedContent.hashCode();
        } else {
            i15 = 0;
        }
        int i35 = (i34 + i15) * 31;
        String str12 = this.badge;
        if (str12 != null) {
            i16 = str12.hashCode();
        } else {
            i16 = 0;
        }
        int i36 = (i35 + i16) * 31;
        Object obj = this.data;
        if (obj != null) {
            i17 = obj.hashCode();
        } else {
            i17 = 0;
        }
        // theme is added without a null check. Example: with every other field null the result is
        // theme.hashCode() * 31. Enum hashCode is identity based, so that number can differ
        // between runs of the program.
        int hashCode = (((i36 + i17) * 31) + this.theme.hashCode()) * 31;
        LayoutParameters layoutParameters = this.layoutParameters;
        if (layoutParameters != null) {
            i20 = layoutParameters.hashCode();
        }
        return hashCode + i20;
    }

    /**
     * Item theme; Jackson writes it as the lowercase value rather than as the constant name.
     */
    public enum Theme {
        LIGHT("light"),
        DARK("dark");

        private final String value;

        private Theme(String value) {
            this.value = value;
        }

        @JsonValue
        public final String getKey() {
            return this.value;
        }
    }
}
