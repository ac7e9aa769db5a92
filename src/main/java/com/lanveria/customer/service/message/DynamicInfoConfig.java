/*
 * Tracks which of five chat tabs are enabled, held in static fields that every instance reads and
 * every constructor overwrites, so all instances report the latest state. The enabled set converts
 * to and from an int mask: bit 1 appeal, 2 report, 4 advise, 8 bot, 16 chat. loadTabs parses a
 * stored mask, applyTabs turns it into flags, and toFlagString turns the flags back into a mask
 * string.
 */
package com.lanveria.customer.service.message;

import android.content.Context;
import android.util.Log;

import com.lanveria.customer.service.util.ImPreferences;

import org.json.JSONObject;

public class DynamicInfoConfig {
    private static boolean adviseEnabled = false;
    private static boolean appealEnabled = false;
    private static boolean reportEnabled = false;
    private static boolean chatEnabled = false;
    private static boolean botEnabled = false;
    /**
     * Mask read by applyTabs; it stays 0, meaning every tab off, until loadTabs parses a stored
     * value.
     */
    private static int tabMask = 0;
    /**
     * Both constructors set these instance constants to 0 and the five bit values; the bit methods
     * below use literals of the same values.
     */
    private final int noneFlag;
    private final int appealFlag;
    private final int reportFlag;
    private final int adviseFlag;
    private final int botFlag;
    private final int chatFlag;

    /**
     * Starts with all five tabs enabled, and each setter enables its tab only for the value 1, so
     * 0, 2 or -1 all disable it. build writes the result into the shared static flags.
     */
    public static class Builder {
        private final int version;
        private boolean appeal = true;
        private boolean report = true;
        private boolean advise = true;
        private boolean bot = true;
        private boolean chat = true;

        public Builder() {
            this.version = 1;
        }

        public Builder setAppeal(int appeal) {
            this.appeal = appeal == 1;
            return this;
        }

        public Builder setReport(int report) {
            this.report = report == 1;
            return this;
        }

        public Builder setAdvise(int advise) {
            this.advise = advise == 1;
            return this;
        }

        public Builder setBot(int bot) {
            this.bot = bot == 1;
            return this;
        }

        public Builder setChat(int chat) {
            this.chat = chat == 1;
            return this;
        }

        public DynamicInfoConfig build() {
            return new DynamicInfoConfig(this);
        }
    }

    // Reads the tab bit mask; returns a new config or, when showTab is false, applies it to the shared state.
    public static DynamicInfoConfig applyTabs(boolean showTab) {
        // Each flag tests one bit; for tabMask 21 (1 + 4 + 16) appeal, advise and chat are on,
        // while report and bot are off.
        boolean isAppear = (tabMask & 1) == 1;
        boolean isInform = (tabMask & 2) == 2;
        boolean isAdvise = (tabMask & 4) == 4;
        boolean isBot = (tabMask & 8) == 8;
        boolean isChat = (tabMask & 16) == 16;
        Log.d("DynamicInfoConfig", "setDynamicTabsShow: tabValues: " + tabMask + ",isAppear: " + isAppear + ",isInform: " + isInform + ",isAdvise: " + isAdvise + ",isBot: " + isBot + ",isChat: " + isChat);
        // The returned instance also writes these flags through its constructor, so both branches
        // change the shared state and only the return value differs.
        if (showTab) {
            return new DynamicInfoConfig(isAppear, isInform, isAdvise, isBot, isChat);
        }
        appealEnabled = isAppear;
        reportEnabled = isInform;
        adviseEnabled = isAdvise;
        botEnabled = isBot;
        chatEnabled = isChat;
        return null;
    }

    public static boolean loadTabs(Context context) {
        String value = ImPreferences.getDynamicTabsHistory(context);
        // An empty stored value leaves tabMask as it was and reports false; any other non-numeric
        // text makes parseInt throw NumberFormatException.
        if ("".equals(value)) {
            return false;
        }
        tabMask = Integer.parseInt(value);
        return true;
    }

    private DynamicInfoConfig(boolean appeal, boolean report, boolean advise, boolean bot, boolean chat) {
        this.noneFlag = 0;
        this.appealFlag = 1;
        this.reportFlag = 2;
        this.adviseFlag = 4;
        this.botFlag = 8;
        this.chatFlag = 16;
        appealEnabled = appeal;
        reportEnabled = report;
        adviseEnabled = advise;
        botEnabled = bot;
        chatEnabled = chat;
    }

    private DynamicInfoConfig(Builder builder) {
        this.noneFlag = 0;
        this.appealFlag = 1;
        this.reportFlag = 2;
        this.adviseFlag = 4;
        this.botFlag = 8;
        this.chatFlag = 16;
        appealEnabled = builder.appeal;
        reportEnabled = builder.report;
        adviseEnabled = builder.advise;
        botEnabled = builder.bot;
        chatEnabled = builder.chat;
    }

    private int appealBit() {
        return isAppeal() ? 1 : 0;
    }

    private int reportBit() {
        return isReport() ? 2 : 0;
    }

    private int adviseBit() {
        return isAdvise() ? 4 : 0;
    }

    private int botBit() {
        return isBot() ? 8 : 0;
    }

    private int chatBit() {
        return isChat() ? 16 : 0;
    }

    /**
     * Sums the bits of the enabled tabs; with appeal and chat on this gives 1 + 16 = 17.
     */
    private int allBits() {
        return ((((appealBit() + 0) + reportBit()) + adviseBit()) + botBit()) + chatBit();
    }

    public boolean isAppeal() {
        return appealEnabled;
    }

    public boolean isReport() {
        return reportEnabled;
    }

    public boolean isAdvise() {
        return adviseEnabled;
    }

    public boolean isChat() {
        return chatEnabled;
    }

    public boolean isBot() {
        return botEnabled;
    }

    /**
     * Produces the same decimal form that loadTabs parses, so a stored "17" reads back as appeal
     * and chat.
     */
    public String toFlagString() {
        return String.valueOf(allBits());
    }

    @Override
    public String toString() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("appeal", isAppeal());
            jsonObject.put("report", isReport());
            jsonObject.put("advise", isAdvise());
            jsonObject.put("bot", isBot());
            jsonObject.put("chat", isChat());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
