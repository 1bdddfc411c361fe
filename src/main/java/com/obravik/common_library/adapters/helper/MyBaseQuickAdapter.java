/*
 * Binds a data list into a RecyclerView with optional header, footer, empty and load-more rows,
 * while subclasses fill one data row in convert. The rows are counted as a header block (0 or 1),
 * the data items, a footer block (0 or 1) and a load-more row (0 or 1). The exception is an empty
 * list with an empty view set, where the adapter reports exactly one EMPTY_VIEW row. Adapter
 * positions become data indexes by subtracting getHeaderLayoutCount, both in onBindViewHolder and
 * in the click callbacks. When the last row is bound in the default state, autoLoadMore marks
 * loading and calls the listener, and the caller answers with loadMoreComplete, loadMoreFail or
 * loadMoreEnd.
 */
package com.obravik.common_library.adapters.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用列表适配器：子类只需在 convert 中把一条数据绑定到 ViewHolder。
 * 支持头部/底部View、空数据View、上拉加载更多、条目点击/长按及子View点击。
 * 列表中的位置依次为：头部、数据、底部、加载更多；数据为空且设置了空View时只显示空View。
 */
public abstract class MyBaseQuickAdapter<T, K extends MyBaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View-type codes for the non-data rows; onCreateViewHolder and onBindViewHolder check them
     * before the default branch, so getDefItemViewType must not return these values for data rows.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * States of the load-more row: DEFAULT lets the next bind of the last row trigger a request,
     * LOADING blocks further requests until a result call, FAIL shows the retry text, and END
     * shows the no-more text.
     */
    private static final int LOAD_MORE_DEFAULT = 1;
    private static final int LOAD_MORE_LOADING = 2;
    private static final int LOAD_MORE_FAIL = 3;
    private static final int LOAD_MORE_END = 4;

    protected final String TAG = getClass().getSimpleName();
    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first holder is created;
     * it is always set before any convert call.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    /**
     * Never null; addData, remove and replaceData edit this list in place, while setNewData swaps
     * the reference.
     */
    protected List<T> mData;

    /**
     * All header views share one vertical LinearLayout shown as a single row, and all footers
     * share another; the empty view sits alone in a FrameLayout.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    /**
     * 是否开启加载更多
     */
    private boolean mLoadMoreEnable = false;
    /**
     * 是否还有下一页；为false时显示“没有更多”或隐藏
     */
    private boolean mNextLoadEnable = false;
    /**
     * 正在请求下一页
     */
    private boolean mLoading = false;
    /**
     * Set by loadMoreEnd(true); together with mNextLoadEnable false it drops the load-more row
     * instead of showing the end text.
     */
    private boolean mLoadMoreEndGone = false;
    private int mLoadMoreStatus = LOAD_MORE_DEFAULT;

    public MyBaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        // A null list is replaced with a new ArrayList, so mData is never null; a layout id of 0
        // leaves mLayoutResId at 0.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public MyBaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public MyBaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * 把一条数据绑定到列表项
     */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- 数据

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /**
     * 数据中position位置的数据，越界时为null
     */
    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * 换成新的数据；开启过加载更多时重新允许加载下一页
     */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // The paging state is reset only when a listener exists, so a refreshed first page can
        // page again after an earlier loadMoreEnd.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreStatus = LOAD_MORE_DEFAULT;
        }
        notifyDataSetChanged();
    }

    /**
     * 用data的内容替换现有数据（保留原List对象）
     */
    public void replaceData(@NonNull Collection<? extends T> data) {
        // The identity check skips clearing when the same list is passed, since clearing it would
        // also empty the source; the copy is taken before clear so that a source backed by mData
        // still reads its old contents.
        if (data != mData) {
            List<T> copy = new ArrayList<>(data);
            mData.clear();
            mData.addAll(copy);
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        // The inserted row's adapter position is its data index plus the header row; for example,
        // with a header and 3 items after the add, the position is 2 + 1 = 3.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(int position, @NonNull T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        // The start is the first new item's index plus the header row; for example, with 5 items
        // before, 3 added and one header, 8 - 3 + 1 = 6.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void addData(int position, @NonNull Collection<? extends T> newData) {
        mData.addAll(position, newData);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    /**
     * 替换position位置的数据
     */
    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    /**
     * 移除数据中position位置的一条
     */
    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // Passing 0 makes a now-empty list trigger a full refresh, so the empty row can replace
        // the data rows.
        compatibilityDataSizeChanged(0);
        // The rows after the removed one shift up and are rebound; for example, removing index 1
        // from 5 items leaves 4, so 3 rows starting at the removed position are marked changed.
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /**
     * 数据条数刚好等于变化条数时（由空变为有数据），空View要换成数据，整体刷新
     */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = mData == null ? 0 : mData.size();
        // When the list was empty before the change, the sizes match; for example, adding 2 items
        // to an empty list gives 2 == 2. The single EMPTY_VIEW row then needs a full refresh
        // rather than an item insert.
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------- 头部、底部、空View

    public int getHeaderLayoutCount() {
        // The header counts as at most one row however many views are added, because they all sit
        // inside mHeaderLayout.
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    public int getFooterLayoutCount() {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, int index) {
        // The container is built lazily from the first header's context; its width matches the
        // RecyclerView and its height wraps its children.
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final int childCount = mHeaderLayout.getChildCount();
        // An out-of-range index, including the default -1, appends at the end; the returned value
        // is the index actually used inside the header layout.
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        // A view can have only one parent, so it is taken off any previous parent before being
        // added.
        detach(header);
        mHeaderLayout.addView(header, index);
        // Only the first header adds a new row and shifts every position, so it needs a full
        // refresh; later headers just grow the existing header row.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        return index;
    }

    /**
     * 头部只保留这一个View
     */
    public int setHeaderView(View header) {
        // Existing headers are replaced in place, so the row count stays the same and 0 is
        // returned; with no headers this behaves like addHeaderView.
        if (mHeaderLayout != null && mHeaderLayout.getChildCount() > 0) {
            mHeaderLayout.removeAllViews();
            detach(header);
            mHeaderLayout.addView(header);
            notifyDataSetChanged();
            return 0;
        }
        return addHeaderView(header);
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        // Removing the last header removes the header row and shifts every row, hence the full
        // refresh.
        if (mHeaderLayout.getChildCount() == 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Always appends, and returns the footer's index inside the footer layout.
     */
    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(footer);
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        return mFooterLayout.getChildCount() - 1;
    }

    /**
     * 数据为空时显示的View
     */
    public void setEmptyView(View emptyView) {
        boolean insert = false;
        // The FrameLayout is built once. It takes the empty view's own width and height when that
        // view has layout params, and otherwise fills the RecyclerView. Later calls only swap the
        // child.
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            final ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
            insert = true;
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        // The insert is announced only on the call that creates the container while the data is
        // empty, since only then does the empty row newly appear.
        if (insert && getEmptyViewCount() == 1) {
            notifyItemInserted(0);
        }
    }

    private int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        // The empty row exists only while mData is empty; as soon as there is data, the normal
        // rows are shown instead.
        return mData.size() == 0 ? 1 : 0;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---------------------------------------------------------------- 加载更多

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        // Arms paging, with a next page allowed and no request in flight; mLoadMoreStatus is left
        // as it was.
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        setOnLoadMoreListener(requestLoadMoreListener);
        // When set, the listener call is posted to this RecyclerView instead of running inside
        // onBindViewHolder; onAttachedToRecyclerView does not overwrite it.
        this.mRecyclerView = recyclerView;
    }

    private int getLoadMoreViewCount() {
        // The row exists only with a listener, paging enabled and at least one data item, and not
        // after loadMoreEnd(true).
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreEndGone) {
            return 0;
        }
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        // The load-more row is always last; for example, a header row plus 10 items plus a footer
        // row puts it at position 12.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public void setEnableLoadMore(boolean enable) {
        // Comparing the count before and after lets the RecyclerView receive an exact remove or
        // insert for the last row. A row that reappears starts in DEFAULT, so its next bind can
        // request again.
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreViewCount();
        if (oldLoadMoreCount == 1) {
            if (newLoadMoreCount == 0) {
                notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newLoadMoreCount == 1) {
            mLoadMoreStatus = LOAD_MORE_DEFAULT;
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /**
     * 本页加载完成，还可以加载下一页
     */
    public void loadMoreComplete() {
        // Ignored while the load-more row is absent, such as with no data, paging disabled, or
        // after an end with gone.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public boolean isLoading() {
        return mLoading;
    }

    /**
     * 本页加载失败；点击“加载失败，点击重试”再请求这一页
     */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // FAIL stops autoLoadMore; tapping the row returns it to DEFAULT, and the rebind then
        // requests the page again.
        mLoadMoreStatus = LOAD_MORE_FAIL;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * 没有下一页了；gone为true时不显示“没有更多”
     */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // The gone flag is set before notifyItemRemoved so that getLoadMoreViewCount already
        // returns 0 when the RecyclerView recounts rows. Without gone, END keeps the row and
        // blocks further requests.
        mNextLoadEnable = false;
        mLoadMoreEndGone = gone;
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreStatus = LOAD_MORE_END;
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /**
     * 加载更多那一项显示出来时请求下一页
     */
    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        // Only the last adapter position triggers a request; with 12 rows, only position 11 does.
        if (position < getItemCount() - 1) {
            return;
        }
        if (mLoadMoreStatus != LOAD_MORE_DEFAULT) {
            return;
        }
        // The status moves to LOADING before the call, so rebinding the last row cannot fire a
        // second request; mLoading also guards while a request is in flight.
        mLoadMoreStatus = LOAD_MORE_LOADING;
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                // Posting runs the listener after the current bind, so it can change the adapter
                // without notifying in the middle of a layout pass.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                });
            } else {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    private void bindLoadMoreView(TextView view) {
        view.setVisibility(View.VISIBLE);
        // DEFAULT and LOADING both show the loading text, because the bind that shows the row is
        // also the one that starts the request.
        if (mLoadMoreStatus == LOAD_MORE_END) {
            view.setText("没有更多数据了");
        } else if (mLoadMoreStatus == LOAD_MORE_FAIL) {
            view.setText("加载失败，点击重试");
        } else {
            view.setText("正在加载...");
        }
    }

    // ---------------------------------------------------------------- 点击

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    private void bindViewClickListener(final MyBaseViewHolder holder) {
        final View view = holder.itemView;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured when the holder is
                // created, so it stays correct after inserts and removals; NO_POSITION is ignored,
                // and the header row is subtracted to give a data index.
                int position = holder.getBindingAdapterPosition();
                if (mOnItemClickListener == null || position == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnItemClickListener.onItemClick(MyBaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (mOnItemLongClickListener == null || position == RecyclerView.NO_POSITION) {
                    // With no listener, false reports the long click as not consumed.
                    return false;
                }
                return mOnItemLongClickListener.onItemLongClick(MyBaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        // The empty state overrides everything, so headers, footers and the load-more row are not
        // shown alongside the empty row.
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Walks the blocks in order. For example, with a header, 3 items and a footer, position 0
        // is HEADER, 1 to 3 are data, 4 is FOOTER and 5 is LOADING when that row exists.
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        int adjPosition = position - numHeaders;
        int adapterCount = mData.size();
        if (adjPosition < adapterCount) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition = adjPosition - adapterCount;
        if (adjPosition < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    /**
     * 数据项的类型；多类型适配器按数据返回
     */
    protected int getDefItemViewType(int position) {
        // The RecyclerView base implementation returns 0, so every data row shares one type unless
        // a subclass overrides this.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context and inflater are refreshed from the parent each time a holder is created.
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // The same container view is wrapped by every new holder of this type, so it is
                // taken off its current parent first.
                detach(mHeaderLayout);
                holder = createBaseViewHolder(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                detach(mFooterLayout);
                holder = createBaseViewHolder(mFooterLayout);
                break;
            case EMPTY_VIEW:
                detach(mEmptyLayout);
                holder = createBaseViewHolder(mEmptyLayout);
                break;
            case LOADING_VIEW:
                TextView loadMoreView = new TextView(mContext);
                loadMoreView.setGravity(Gravity.CENTER);
                // Converts 12dp to pixels; at density 2.0, this is 24 px.
                int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
                loadMoreView.setPadding(padding, padding, padding, padding);
                loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                loadMoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a failed row reacts: going back to DEFAULT and rebinding lets
                        // autoLoadMore fire again, because this row is last.
                        if (mLoadMoreStatus == LOAD_MORE_FAIL) {
                            mLoadMoreStatus = LOAD_MORE_DEFAULT;
                            notifyItemChanged(getLoadMoreViewPosition());
                        }
                    }
                });
                holder = createBaseViewHolder(loadMoreView);
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                // Item click listeners are attached once per data holder here, not on every bind.
                bindViewClickListener(holder);
        }
        // Every holder gets the adapter, so its child clicks can reach the child-click listener
        // and subtract the header row.
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflates mLayoutResId for every data view type; a subclass with several layouts
        // overrides this.
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        // attachToRoot is false because the RecyclerView adds the view itself, while the parent
        // still supplies the layout params.
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // The cast is unchecked and returns a plain MyBaseViewHolder whatever K is, so a subclass
        // with a narrower K needs to override this.
        return (K) new MyBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Runs on every bind but acts only when this is the last row, which is the load-more row
        // whenever that row exists.
        autoLoadMore(position);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case LOADING_VIEW:
                bindLoadMoreView((TextView) holder.itemView);
                break;
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            default:
                // The position minus the header row gives the data index; getItem returns null
                // when that index is out of range.
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A RecyclerView already passed to setOnLoadMoreListener is kept in preference to the one
        // being attached.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    /**
     * 数据中position位置那一项里id为viewId的View；该项不在屏幕上时为null
     */
    @Nullable
    public View getViewByPosition(int position, int viewId) {
        if (mRecyclerView == null) {
            return null;
        }
        // The header row is added to get the layout position; the result is null when that row is
        // not laid out.
        MyBaseViewHolder viewHolder = (MyBaseViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position + getHeaderLayoutCount());
        if (viewHolder == null) {
            return null;
        }
        return viewHolder.getView(viewId);
    }

    // ---------------------------------------------------------------- 回调接口

    public interface RequestLoadMoreListener {
        /**
         * Called when the last row is bound in the DEFAULT state. The status stays LOADING until
         * loadMoreComplete, loadMoreFail or loadMoreEnd is called, so no further request is made
         * without one of them.
         */
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener<T> {
        /**
         * @param position 数据中的位置
         */
        void onItemClick(MyBaseQuickAdapter adapter, View view, int position);
    }

    /**
     * The return value tells the view whether the long click was consumed.
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(MyBaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        /**
         * The position is a data index computed in MyBaseViewHolder.addOnClickListener.
         */
        void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position);
    }
}
