package com.lanveria.customer.service.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat's emotions. An emotion travels and is stored as its tag, "appkefu_f" and three digits
 * (the name of its drawable), so the text sent is the text typed; on screen each tag is shown as
 * its picture. The picker is pages of 21 cells, 20 emotions and a delete key last.
 */
public class EmotionManager {

    private static final int FACES = 90;
    private static final int CELLS = 21;
    private static final Pattern TAG = Pattern.compile("appkefu_f\\d{3}");
    private static EmotionManager instance;

    /** The drawable of each picker cell, delete keys included, by cell index across pages. */
    public final int[] emotionResIds;
    private final Context context;
    private final int pageCount = (FACES + CELLS - 2) / (CELLS - 1);

    private EmotionManager(Context context) {
        this.context = context;
        emotionResIds = new int[pageCount * CELLS];
        ResourceHelper resources = ResourceHelper.getInstance(context);
        for (int cell = 0; cell < emotionResIds.length; cell++) {
            int face = cell / CELLS * (CELLS - 1) + cell % CELLS + 1;
            emotionResIds[cell] = cell % CELLS == CELLS - 1 || face > FACES ? resources.getDrawableId("appkefu_del_btn_nor")
                    : resources.getDrawableId(String.format("appkefu_f%03d", face));
        }
    }

    public static synchronized EmotionManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new EmotionManager(context);
        }
        return instance;
    }

    /** The cell number (index + 1) of the last page's delete key, which follows its last emotion. */
    public int getCurrentFace() {
        return (pageCount - 1) * CELLS + FACES - (pageCount - 1) * (CELLS - 1) + 1;
    }

    /** One grid per page; a click goes to the context when it listens for item clicks. */
    public ArrayList<GridView> getPages() {
        ArrayList<GridView> pages = new ArrayList<>();
        for (int page = 0; page < pageCount; page++) {
            final int first = page * CELLS;
            final int count = Math.min(CELLS, getCurrentFace() - first);
            GridView grid = new GridView(context);
            grid.setNumColumns(7);
            grid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return count;
                }

                @Override
                public Object getItem(int position) {
                    return emotionResIds[first + (position == count - 1 ? CELLS - 1 : position)];
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
                    view.setImageResource((Integer) getItem(position));
                    return view;
                }
            });
            if (context instanceof AdapterView.OnItemClickListener) {
                grid.setOnItemClickListener((AdapterView.OnItemClickListener) context);
            }
            pages.add(grid);
        }
        return pages;
    }

    /** The text with each emotion tag shown as its picture. */
    public static Spannable parseEmotions(Context context, String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = TAG.matcher(spannable);
        while (matcher.find()) {
            int id = ResourceHelper.getInstance(context).getDrawableId(matcher.group());
            if (id != 0) {
                spannable.setSpan(new ImageSpan(context, id), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static Spannable getSpannable(Context context, CharSequence text) {
        return parseEmotions(context, text.toString());
    }

    /** The text with its emotion tags as they are: what is sent for typed text, and stored for a received one. */
    public static String replaceEmotions(Context context, String text) {
        return text;
    }
}
