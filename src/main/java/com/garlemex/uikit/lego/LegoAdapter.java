/*
 * Feeds submitted LegoData snapshots into a RecyclerView: each snapshot is turned into a
 * BrickIndex and diffed against the previously emitted index on one background thread, then the
 * diff is applied on the main thread. The pipeline is built in onAttachedToRecyclerView and
 * cleared on detach or on the lifecycle's ON_DESTROY. The field sections is the state shared by
 * item count, view type, binding, styles and decoration info, and it is swapped only on the main
 * thread. Views are inflated through data binding, and a rebind callback turns binding-driven
 * rebinds into change notifications that carry payloadMarker.
 */
package com.garlemex.uikit.lego;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.functions.Action;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.BackpressureStrategy;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import io.reactivex.functions.BiFunction;
import unnamed.BindingViewHolder;
import unnamed.BrickDiffCallback;
import unnamed.BrickIndex;
import unnamed.BrickStyle;
import androidx.databinding.CallbackRegistry;
import io.reactivex.disposables.CompositeDisposable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import unnamed.DiffHolder;
import androidx.recyclerview.widget.DiffUtil;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableScanSeed;
import io.reactivex.internal.functions.Functions;
import unnamed.ItemDecorInfo;
import unnamed.ItemHolder;
import unnamed.LegoAdapterCallbacks;
import unnamed.LegoData;
import unnamed.LegoObservable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.internal.functions.ObjectHelper;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.databinding.OnRebindCallback;
import androidx.core.util.Pair;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Generic adapter implementation for Lego, supporting async diffing
 */
public class LegoAdapter extends RecyclerView.Adapter implements LegoAdapterCallbacks, LifecycleObserver {
    /**
     * Compared by identity: when it is the only payload, onBindViewHolder skips bind and only
     * executes the pending bindings.
     */
    private static final Object payloadMarker = new Object();
    protected RecyclerView recyclerView;
    /**
     * A single thread runs each indexing and diff step one after another, so every diff is
     * computed against the index emitted before it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Scheduler scheduler = Schedulers.from(executor);
    /**
     * A behavior subject keeps the latest submitted data, so a subscription made on attach still
     * receives data submitted before it; toSerialized lets submit be called from several threads.
     */
    private final Subject<LegoData> itemsSubject = BehaviorSubject.<LegoData>create().toSerialized();
    private final CompositeDisposable disposables = new CompositeDisposable();
    protected BrickIndex sections = BrickIndex.empty();
    /**
     * Its items map a view type, which is a layout resource, to the DataBindingComponent used when
     * inflating that layout.
     */
    public ItemHolder bindingComponent = new ItemHolder();
    private boolean attached = false;

    private final int capacity = 420;
    
    /**
     * Cancels the rebind of an attached item and notifies a change with {@link #payloadMarker}
     * instead, which only executes the pending bindings of that item
     */
    private final OnRebindCallback attachListener = new OnRebindCallback() {
        @Override
        public final boolean onPreBind(ViewDataBinding binding) {
            // While layout is being computed no notification may be sent, so the rebind is allowed
            // to run normally.
            if (recyclerView != null && !recyclerView.isComputingLayout()) {
                int position = recyclerView.getChildAdapterPosition(binding.mRoot);
                // A position of -1 means the view is not currently a laid-out child, so it is
                // rebound normally too.
                if (position == -1) return true;
                notifyItemRangeChanged(position, 1, payloadMarker);
                // Returning false cancels this rebind; the marker notification brings the item
                // back through onBindViewHolder instead.
                return false;
            }
            return true;
        }
    };

    /**
     * @deprecated Calling this might make the old Data fetching retained by the class, leading to
     * leaks
     */
    @Deprecated
    public LegoAdapter() { }

    /**
     * Constructor for lego adapters.
     * @param lifecycleOwner The lifecycle owner, that will be used to dispose this onDestroy
     *
     */
    public LegoAdapter(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder creates every holder as a BindingViewHolder.
        final BindingViewHolder<ViewDataBinding> viewHolder = (BindingViewHolder<ViewDataBinding>) holder;
        super.onViewRecycled(viewHolder);
        // Listeners are notified before reset, so they still see the holder's binding state.
        observers.notifyHolder(viewHolder);
        viewHolder.reset();
    }

    private final LegoObservable observers = new LegoObservable();

    public final void submit(LegoData data) {
        itemsSubject.onNext(data);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BindingViewHolder<ViewDataBinding> viewHolder = (BindingViewHolder<ViewDataBinding>) holder;
        // Diff changes are dispatched without payload, so they arrive here as an empty list and
        // get a full bind.
        if (!payloads.isEmpty()) {
            // the brick is only bound again when a payload other than the marker is present
            boolean hasOtherPayload = false;
            for (Object payload : payloads) {
                if (payload != payloadMarker) {
                    hasOtherPayload = true;
                    break;
                }
            }
            if (hasOtherPayload) {
                sections.getItem(position).bind(viewHolder.binding);
            }
        } else {
            sections.getItem(position).bind(viewHolder.binding);
        }

        // Runs in every case, so marker-only notifications still flush the binding's pending
        // changes.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public final int getItemViewType(int position) {
        // The layout resource doubles as the view type that onCreateViewHolder inflates.
        return sections.getItem(position).getLayoutRes();
    }

    @Override
    public final int getItemCount() {
        return sections.itemCount;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
        sections.iterate();
        // A live, non-empty CompositeDisposable means a pipeline already exists; dispose uses
        // clear, which empties it without disposing it, so the next attach builds a new pipeline.
        if (disposables.size() > 0 && !disposables.isDisposed()) {
            return;
        }
        Flowable<Pair<BrickIndex, LegoData>> indexed = itemsSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(scheduler)
                .map(data -> new Pair<>(new BrickIndex(data.getBricks()), data));
        // The seed diffs an empty index against the current sections and carries null data, so no
        // callback runs for it.
        Callable<Pair<DiffHolder, LegoData>> seedSupplier = () ->
                new Pair<>(new DiffHolder(DiffUtil.calculateDiff(new BrickDiffCallback(BrickIndex.empty(), sections)), sections), null);
        // Each step diffs the index of the previous emission against the new one; for example an
        // index of 3 bricks followed by one of 5 yields a diff from 3 to 5 items.
        BiFunction<Pair<DiffHolder, LegoData>, Pair<BrickIndex, LegoData>, Pair<DiffHolder, LegoData>> accumulator = (holder, state) -> {
            // map the tuple to a concrete object type
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new BrickDiffCallback(holder.first.brickIndex, state.first));
            return new Pair<>(new DiffHolder(diffResult, state.first), state.second);
        };
        ObjectHelper.requireNonNull(seedSupplier, "seedSupplier is null");
        ObjectHelper.requireNonNull(accumulator, "accumulator is null");
        // Building FlowableScanSeed directly is the same as calling scanWith with this seed and
        // accumulator.
        Flowable<Pair<DiffHolder, LegoData>> diffs = RxJavaPlugins.onAssembly(new FlowableScanSeed<>(indexed, seedSupplier, accumulator));
        // Only the latest diff is kept if the main thread lags, subscription requests an unbounded
        // amount, and errors go to the missing-error handler.
        disposables.add(RxJavaPlugins.onAssembly(new FlowableOnBackpressureLatest<>(diffs))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    final DiffHolder holder = state.first;
                    // only rebuilds the index if it is a new one
                    if (sections != holder.brickIndex) {
                        sections.resetBricks();
                        sections = holder.brickIndex;
                        sections.iterate();
                    }

                    final DiffUtil.DiffResult diffResult = holder.diffResult;
                    // dispatches the removals, additions and changes of the diff to this adapter,
                    // changes are notified without payload
                    AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
                    // Batching merges consecutive updates of the same kind into fewer notify
                    // calls, and dispatchLastEvent flushes the one still pending.
                    BatchingListUpdateCallback batchingCallback = new BatchingListUpdateCallback(updateCallback);
                    diffResult.dispatchUpdatesTo(batchingCallback);
                    batchingCallback.dispatchLastEvent();
                    // runs the callback of the data that was just applied
                    Action callback = state.second != null ? state.second.getCallback() : null;
                    if (callback != null) {
                        callback.run();
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
        // Read by onDestroy to decide whether the adapter still has to be disposed.
        attached = true;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView r) {
        super.onDetachedFromRecyclerView(r);
        dispose();
        attached = false;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        // The executor is shut down on destroy, ending the background thread used by the diff
        // pipeline.
        if (attached) dispose();
        executor.shutdown();
    }

    /**
     * Clears the subscriptions, resets the bricks and forgets the recycler view of this adapter
     */
    protected void dispose() {
        // clear rather than dispose, so the same container can take the subscription of a later
        // attach.
        disposables.clear();
        sections.resetBricks();
        recyclerView = null;
    }

    @Override
    public final int spanSizeFor(int spanIndex, int position) {
        BrickStyle style = sections.getStyle(position);
        // For example gap 4, spanCount 3 and spanIndex 7 give 4 * (7 / 3) = 8; any spanIndex below
        // spanCount gives 0.
        return style.gap * (spanIndex / style.spanCount);
    }

    @Override
    public final void notifyDataChanged() {
        observers.notifyDataChanged();
    }

    @Override
    public final void addListener(LegoAdapterCallbacks.Listener listener) {
        observers.registerObserver(listener);
    }

    @Override
    public final void removeListener(LegoAdapterCallbacks.Listener listener) {
        observers.unregisterObserver(listener);
    }

    @Override
    public final void bindViewHolder(ItemDecorInfo info, int position) {
        // Copies the style of the brick at this position into the decoration info.
        BrickStyle style = sections.getStyle(position);
        info.includePadding = style.showBottom;
        info.isFirst = style.showTop;
        info.flags = style.spanSize;
        info.drawable = style.divider;
    }

    @Override
    public final void clear() {
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls the payload variant above, so this variant only throws.
        throw new UnsupportedOperationException("Unsupported: onBindViewHolder(holder, position, payloads) should be called instead");
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;
        DataBindingComponent component = bindingComponent.items.get(viewType, null);
        if (component != null) {
            binding = DataBindingUtil.inflate(inflater, viewType, parent, false, component);
        } else {
            binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        }

        // Registering on the binding's rebind callbacks lets attachListener intercept every rebind
        // the binding starts.
        if (binding.mRebindCallbacks == null) {
            binding.mRebindCallbacks = new CallbackRegistry<>(ViewDataBinding.REBIND_NOTIFIER);
        }
        binding.mRebindCallbacks.add(attachListener);
        return new BindingViewHolder<>(binding);
    }
}
