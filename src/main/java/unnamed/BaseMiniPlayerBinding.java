package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garlemex.radio.main.miniplayer.MiniPlayerContainer;

/**
 * Views and variable of the mini player (miniplayer_fragment): play button, station, track and
 * artist texts, the heart and its animation, inside the container that slides in and out.
 */
public abstract class BaseMiniPlayerBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final AppCompatTextView artistView;
    public final FrameLayout frameLayout;
    public final AppCompatImageButton likeButton;
    public final MiniPlayerContainer container;
    public final AppCompatImageButton playButton;
    public final AppCompatTextView mainTitleView;
    public final AppCompatTextView titleView;

    protected MiniPlayerState state;

    protected BaseMiniPlayerBinding(DataBindingComponent component, View root, LottieAnimationView animationView, AppCompatTextView artistView, FrameLayout frameLayout, AppCompatImageButton likeButton, MiniPlayerContainer container, AppCompatImageButton playButton, AppCompatTextView mainTitleView, AppCompatTextView titleView) {
        // Nothing observed: the state is set as a whole through setVariable.
        super(component, root, 0);
        this.animationView = animationView;
        this.artistView = artistView;
        this.frameLayout = frameLayout;
        this.likeButton = likeButton;
        this.container = container;
        this.playButton = playButton;
        this.mainTitleView = mainTitleView;
        this.titleView = titleView;
    }
}
