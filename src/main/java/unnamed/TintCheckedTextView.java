/*
 * CheckedTextView that adds compat tinting: the context is wrapped by TintContextWrapper, and text
 * appearance and compound drawable tints go through TextViewHelper. The check mark is read from
 * the android:checkMark attribute with TintTypedArray, and resource ids are resolved through
 * AppCompatResources. Input connections and selection callbacks are passed through AppCompat
 * helpers.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.CheckedTextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatHintHelper;
import androidx.appcompat.widget.TintContextWrapper;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.widget.TextViewCompat;

public final class TintCheckedTextView extends CheckedTextView {
    private final TextViewHelper textHelper;

    public TintCheckedTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.checkedTextViewStyle);
    }

    private TintCheckedTextView(Context context, AttributeSet attributeSet, int defStyle) {
        // The style attribute is checkedTextViewStyle whatever defStyle is passed.
        super(TintContextWrapper.wrap(context), attributeSet, android.R.attr.checkedTextViewStyle);
        this.textHelper = new TextViewHelper(this);
        this.textHelper.loadFromAttributes(attributeSet, android.R.attr.checkedTextViewStyle);
        this.textHelper.applyCompoundDrawablesTints();
        // Reads only CHECK_MARK_ATTRS, so index 0 is android:checkMark; the typed array is
        // recycled right after use.
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(getContext(), attributeSet, CHECK_MARK_ATTRS, android.R.attr.checkedTextViewStyle, 0);
        setCheckMarkDrawable(attributes.getDrawable(0));
        attributes.recycle();
    }

    @Override
    public final void setCheckMarkDrawable(final int resId) {
        this.setCheckMarkDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    @Override
    public final void setTextAppearance(final Context context, final int resId) {
        super.setTextAppearance(context, resId);
        // The field is only set after super() returns, so calls made from the superclass
        // constructor see null and must skip the helper.
        if (this.textHelper != null) {
            this.textHelper.applyTextAppearance(context, resId);
        }
    }

    @Override
    protected final void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.textHelper != null) {
            this.textHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public final InputConnection onCreateInputConnection(final EditorInfo editorInfo) {
        // The superclass connection is passed through AppCompatHintHelper, which can fill hint
        // details into editorInfo.
        return AppCompatHintHelper.onCreateInputConnection(super.onCreateInputConnection(editorInfo), editorInfo, this);
    }

    @Override
    public final void setCustomSelectionActionModeCallback(final ActionMode.Callback callback) {
        // The callback is wrapped by TextViewCompat before the superclass stores it.
        super.setCustomSelectionActionModeCallback(TextViewCompat.wrapCustomSelectionActionModeCallback(this, callback));
    }

    static {
        // One attribute, so getDrawable(0) reads the check mark.
        CHECK_MARK_ATTRS = new int[] {
            android.R.attr.checkMark };
    }

    private static final int[] CHECK_MARK_ATTRS;
}
