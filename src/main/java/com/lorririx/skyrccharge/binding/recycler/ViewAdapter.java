/*
 * Binds list data into RecyclerView and LFRecyclerView through RecycleAdapter, and scrolls a
 * RecyclerView to a bound position. For a plain RecyclerView, an existing adapter is reused and
 * only its data is replaced. LFRecyclerView gets a new adapter on every call. Nested scrolling is
 * turned off while the adapter changes and turned back on afterwards. The scroll is posted to a
 * Handler, so it runs after the current binding pass finishes.
 */
package com.lorririx.skyrccharge.binding.recycler;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.module_base.recycle.RecycleAdapter;

import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public final class ViewAdapter {

  /**
   * Both overrides only call super, so attaching this listener does not change scrolling; one
   * shared static instance lets scollPosition remove it before adding it again.
   */
  private static final RecyclerView.OnScrollListener SCROLL_STATE_LISTENER =
          new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);

    }
  };

  @BindingAdapter(value = {"reCyclerAdapters", "itemLayout"}, requireAll = false)
  public static void setReCyclerAdapters(RecyclerView reCyclerView, List data, int brR) {
    reCyclerView.setNestedScrollingEnabled(false);
    try {
      // If another adapter class is attached, the cast throws; the catch prints the error and
      // leaves the adapter and data unchanged.
      RecycleAdapter adapter = (RecycleAdapter)reCyclerView.getAdapter();
      if (adapter!= null){
        adapter.setDatas(data);
      }else {
        RecycleAdapter adapters = new RecycleAdapter(data, brR,
                60);
        reCyclerView.setAdapter(adapters);
      }

    }catch (Exception e){
      e.printStackTrace();
    }

    // This sits after the catch, so nested scrolling is turned back on even when the adapter swap
    // failed.
    reCyclerView.setNestedScrollingEnabled(true);
  }

  @BindingAdapter(value = {"reCyclerAdapters", "itemLayout"}, requireAll = false)
  public static void setLFReCyclerAdapters(LFRecyclerView reCyclerView, List data, int brR) {
    reCyclerView.setNestedScrollingEnabled(false);
    try {
      // This builds a new adapter on every rebind, so the old adapter's state is discarded.
      RecycleAdapter adapter = new RecycleAdapter(data, brR,
              60);
      reCyclerView.setAdapter(adapter);
    }catch (Exception e){
      e.printStackTrace();
    }

    reCyclerView.setNestedScrollingEnabled(true);
  }

  @BindingAdapter("scollPosition")
  public static void scollPosition(RecyclerView recyclerView, int position) {
    // new Handler() uses the calling thread's Looper, so the scroll runs as a later message on
    // that thread.
    Handler handler = new Handler();
    handler.post(new Runnable() {

      @Override
      public void run() {
        try {
          //获取RecyclerView滚动状态
          recyclerView.removeOnScrollListener(SCROLL_STATE_LISTENER);
          recyclerView.addOnScrollListener(SCROLL_STATE_LISTENER);
          recyclerView.scrollToPosition(position);
        }catch (Exception e){
          e.printStackTrace();
        }
      }
    });
  }
}
