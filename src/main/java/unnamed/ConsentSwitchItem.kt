/*
 * Describes one consent row with a title, description and on/off state, and animates its
 * description open and closed. bind stores the binding and, on the description view's first layout
 * pass, records that view's natural height in descriptionHeight and then hides it. Each nested
 * listener reaches its views through the item's dataBinding, so bind must have run before any
 * animator using them starts. The height listeners copy each animated Int into the description's
 * layout height, while the animator listeners switch its visibility and swap the read-more chevron
 * between up and down.
 */
@file:Suppress("UNSAFE_CALL")

package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import com.garlemex.radio.R

class ConsentSwitchItem(
    private val itemId: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val checked: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val listener: ConsentSwitchListener?
) : BaseBindingItem<ViewDataBinding, ConsentSwitchItem>() {

    override fun getLayoutRes(): Int
        = R.layout.item_consent_switch

    override fun getIdentifier(): String
        = itemId

    lateinit var dataBinding: ViewDataBinding
    /**
     * Pixel height of the description as first laid out; stays 0 until the first layout pass after
     * bind has run.
     */
    @JvmField var descriptionHeight: Int = 0
    /** The row's description text, as the switch binding reads it. */
    @JvmField val hint: String = description

    override fun bind(binding: ViewDataBinding) {
        binding.setVariable(85, this)
        dataBinding = binding
        dataBinding.root.findViewById<AppCompatTextView>(R.id.descriptionView).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // The listener removes itself first so the measurement happens on one layout pass
                // only, and the height is read before the view is set GONE, while it still holds
                // its laid-out size.
                override fun onGlobalLayout() {
                    dataBinding.root.findViewById<AppCompatTextView>(R.id.descriptionView).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    descriptionHeight = dataBinding.root.findViewById<AppCompatTextView>(R.id.descriptionView).height
                    dataBinding.root.findViewById<AppCompatTextView>(R.id.descriptionView).visibility = View.GONE
                }
            })
    }

    /**
     * Writes each animated value into the description's layout height in pixels, so the animator
     * must produce Int values or the cast throws; for example, animating from 0 to 120 sets
     * heights such as 0, 40, 80, 120.
     */
    internal class ExpandHeightUpdateListener(private val item: ConsentSwitchItem) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val params = item.dataBinding.root.findViewById<AppCompatTextView>(R.id.descriptionView).layoutParams
            params.height = animation.animatedValue as Int
            item.dataBinding.root.findViewById<AppCompatTextView>(R.id.descriptionView).layoutParams = params
        }
    }

    internal class ExpandAnimatorListener(private val item: ConsentSwitchItem) : Animator.AnimatorListener {
        /**
         * Shows the description before the height updates begin, so the growing height is actually
         * drawn.
         */
        override fun onAnimationStart(animation: Animator) {
            item.dataBinding.root.findViewById<AppCompatTextView>(R.id.descriptionView).visibility = View.VISIBLE
        }

        /**
         * Once fully expanded, the read-more chevron points up.
         */
        override fun onAnimationEnd(animation: Animator) {
            item.dataBinding.root.findViewById<AppCompatTextView>(R.id.readMoreButton)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_top_8_black, 0)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Same height copying as the expand listener, driven here by a shrinking range such as 120
     * down to 0.
     */
    internal class CollapseHeightUpdateListener(private val item: ConsentSwitchItem) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val params = item.dataBinding.root.findViewById<AppCompatTextView>(R.id.descriptionView).layoutParams
            params.height = animation.animatedValue as Int
            item.dataBinding.root.findViewById<AppCompatTextView>(R.id.descriptionView).layoutParams = params
        }
    }

    internal class CollapseAnimatorListener(private val item: ConsentSwitchItem) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        /**
         * The view becomes GONE only after the last height update, so the shrink stays visible to
         * the end; the chevron then points down again.
         */
        override fun onAnimationEnd(animation: Animator) {
            item.dataBinding.root.findViewById<AppCompatTextView>(R.id.descriptionView).visibility = View.GONE
            item.dataBinding.root.findViewById<AppCompatTextView>(R.id.readMoreButton)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_bottom_8_black, 0)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }


    /**
     * Receives the item together with its new checked state when the switch changes.
     */
    interface ConsentSwitchListener {
        fun onToggle(item: ConsentSwitchItem, checked: Boolean)
    }
}
