/*
 * Brick for the download refresh bar: it adds the refresh button's click listener, inflates
 * brick__download_refresh_bar and binds itself through setBrick.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.bricks.R;

public final class DownloadRefreshBrick
extends AbstractDownloadBrick {
    public View.OnClickListener clickListener;

    @Override
    public final void bind(ViewDataBinding binding) {
        ((DownloadRefreshBarBinding)binding).setBrick(this);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.brick__download_refresh_bar;
    }
}
