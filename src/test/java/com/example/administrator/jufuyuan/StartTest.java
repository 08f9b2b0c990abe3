/*
 * Starts ActMain with no intent and waits until 纯牛奶 appears in its views. It then reads the texts
 * again and requires 红富士苹果 and 东北大米 as well.
 */
package com.example.administrator.jufuyuan;

import static org.junit.Assert.assertTrue;

import com.example.administrator.jufuyuan.activity.main.ActMain;

import java.util.List;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void homeShowsTheServersHotGoods() {
        ActMain main = start(ActMain.class, null);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("纯牛奶"));
        List<String> texts = texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("红富士苹果"));
        assertTrue(texts.toString(), texts.contains("东北大米"));
    }
}
