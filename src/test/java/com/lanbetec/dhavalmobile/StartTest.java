package com.lanbetec.dhavalmobile;

import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void splashOpensMainWithDrawerEntries() {
        MainActivity main = launch();
        ExpandableListView list = main.findViewById(R.id.expandableListView);
        assertEquals(11, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Home", ((TextView) list.getExpandableListAdapter().getGroupView(0, false, null, list)
                .findViewById(R.id.lblTitle)).getText().toString());
    }
}
