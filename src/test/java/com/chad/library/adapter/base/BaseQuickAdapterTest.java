package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseQuickAdapterTest {

    static class NameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        NameAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
            helper.setText(android.R.id.text2, "pair " + item);
            helper.addOnClickListener(android.R.id.text2);
        }
    }

    @Test
    public void childClickReachesItsListenerWithTheRowPosition() {
        Application app = RuntimeEnvironment.getApplication();
        NameAdapter adapter = new NameAdapter(new ArrayList<>(Arrays.asList("A", "B")));
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(new LinearLayoutManager(app));
        rv.setAdapter(adapter);
        // The list is replaced before layout; the rows show the new items.
        adapter.setNewData(new ArrayList<>(Arrays.asList("T1", "T2", "T3")));
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 800);
        assertEquals(3, rv.getChildCount());

        final Object[] got = new Object[3];
        adapter.setOnItemChildClickListener((a, view, position) -> {
            got[0] = a;
            got[1] = view;
            got[2] = position;
        });
        final int[] rowClicks = {-1};
        adapter.setOnItemClickListener((a, view, position) -> rowClicks[0] = position);

        View row = rv.getChildAt(2);
        assertEquals("T3", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        View status = row.findViewById(android.R.id.text2);
        status.performClick();

        assertSame(adapter, got[0]);
        assertSame(status, got[1]);
        assertEquals(2, got[2]);
        assertEquals("a child click is not a row click", -1, rowClicks[0]);

        row.performClick();
        assertEquals(2, rowClicks[0]);
    }
}
