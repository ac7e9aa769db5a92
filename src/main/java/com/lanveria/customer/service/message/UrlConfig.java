/*
 * Maps an environment name and a region flag to server addresses and derives each endpoint URL
 * from the current baseUrl. There are two families: getHostByModel points baseUrl at an http URL
 * with its port, through the select methods and refreshUrls, while getHostAndPort points it at an
 * https URL and rebuilds through refreshDerivedUrls, which also replaces authUrl. Both hand back
 * the bare host name, and an unknown environment name leaves baseUrl unchanged but still yields
 * the cs-cn host. appendToken then adds a token query to five of the URLs.
 */
package com.lanveria.customer.service.message;

import android.net.Uri;
import android.util.Pair;

import com.lanveria.customer.service.util.AppEnv;

/**
 * Global mutable URL state. baseUrl and the URLs built from it are rewritten by the select methods,
 * getHostAndPort and appendToken, so read them only after an environment is chosen.
 */
public class UrlConfig {

    /**
     * abroad and ssl are written by ChatManager.setEnvParams, but no method in this class reads
     * either; the region comes in as the isAbroad argument instead.
     */
    public static boolean abroad = false;
    /**
     * 是否需要语言配置
     */
    public static boolean languageConfig = false;

    public static boolean ssl = true;

    /**
     * Read from AppEnv once, when the class is first loaded.
     */
    public static String defaultServer = AppEnv.getDefaultServer();

    /**
     * Environment names are compared by equals against the model string; the test name is "debug"
     * and production is "official".
     */
    public static final String PRE = "pre";
    public static final String TEST = "debug";
    public static final String PROD = "official";
    public static final String EXP = "exp";
    public static final String TEMP = "temp";

    /**
     * Http bases carry their port: 1323 for all but preUsaUrl, which uses 2323.
     */
    public static String prodCnUrl = "http://cs-cn.chatservice.example:1323/";
    public static String testCnUrl = "http://cs-test.chatservice.example:1323/";
    public static String preCnUrl = "http://cs-pre.chatservice.example:1323/";
    public static String tempCnUrl = "http://cs-cn-temp.chatservice.example:1323/";
    public static String expCnUrl = "http://cs-exp.chatservice.example:1323/";

    public static String prodUsaUrl = "http://cs-usa.chatservice.example:1323/";
    public static String testUsaUrl = "http://cs-test-usa.chatservice.example:1323/";
    public static String tempUsaUrl = "http://cs-usa-temp.chatservice.example:1323/";
    public static String preUsaUrl = "http://cs-pre-usa.chatservice.example:2323/";
    /**
     * Same address as expCnUrl, so the region makes no difference for exp; the two exp https bases
     * below are likewise equal.
     */
    public static String expUsaUrl = "http://cs-exp.chatservice.example:1323/";

    /**
     * Https bases have no port in the URL.
     */
    public static String prodCnSecureUrl = "https://cs-cn.chatservice.example/";
    public static String testSecureUrl = "https://cs-test.chatservice.example/";
    public static String preSecureUrl = "https://cs-pre.chatservice.example/";
    public static String tempSecureUrl = "https://cs-cn-temp.chatservice.example/";
    public static String expCnSecureUrl = "https://cs-exp.chatservice.example/";

    public static String prodUsaSecureUrl = "https://cs-usa.chatservice.example/";
    public static String testUsaSecureUrl = "https://cs-test-usa.chatservice.example/";
    public static String tempUsaSecureUrl = "https://cs-usa-temp.chatservice.example/";
    public static String preUsaSecureUrl = "https://cs-pre-usa.chatservice.example/";
    public static String expUsaSecureUrl = "https://cs-exp.chatservice.example/";

    /**
     * Static initializers run in order, so before any environment is chosen every URL below is
     * built on prodCnSecureUrl.
     */
    public static String baseUrl = prodCnSecureUrl;
    public static String uploadUrl = baseUrl + "upload";
    public static String rootUrl = baseUrl;
    public static String offlineMsgNumUrl = baseUrl + "offmsgnum";
    public static String ratingUrl = baseUrl + "chat/rating";
    public static String appealUrl = baseUrl + "appeal";
    public static String reportUrl = baseUrl + "report";
    public static String adviseUrl = baseUrl + "advise";
    public static String appealHistoryUrl = baseUrl + "appeal/history";
    public static String reportHistoryUrl = baseUrl + "report/history";
    public static String adviseHistoryUrl = baseUrl + "advise/history";
    public static String chatHistoryUrl = baseUrl + "chat/history";
    public static String uplogUrl = baseUrl + "uplog";
    public static String adviseFeedbackUrl = baseUrl + "advise/reply/feedback";
    public static String adviseReplyUrl = baseUrl + "advise/reply";
    public static String clientSettingsUrl = baseUrl + "client/settings";
    public static String serviceStatusUrl = baseUrl + "service/status";
    /**
     * Built from prodCnSecureUrl, not baseUrl; only refreshDerivedUrls moves it, so after the http
     * path it keeps this address.
     */
    public static String authUrl = prodCnSecureUrl + "auth";

    /**
     * Starts on the http test base, unlike its neighbours, until either refresh method rebuilds it
     * from baseUrl.
     */
    public static String appealTagUrl = testCnUrl + "appeal/tag";


    public static String headKey = "head";
    public static String linksKey = "links";
    public static String typeKey = "type";
    public static String valueKey = "value";
    public static String textKey = "text";
    public static String footKey = "foot";

    /**
     * Like defaultServer, fixed from AppEnv at class load.
     */
    public static final String sdkInfo = AppEnv.getSdkInfo();


    /**
     * Points baseUrl at the http family and returns the matching host. For example, ("pre", true)
     * sets baseUrl to preUsaUrl with port 2323 and returns "cs-pre-usa.chatservice.example"; an
     * unknown name changes no URL and returns the cs-cn host.
     */
    public static String getHostByModel(String env, boolean isAbroad) {
        String servier;
        if (TEST.equals(env)) {
            selectDebugUrl(isAbroad);
            servier = isAbroad ? "cs-test-usa.chatservice.example" : "cs-test.chatservice.example";
        } else if (PRE.equals(env)) {
            selectPreUrl(isAbroad);
            servier = isAbroad ? "cs-pre-usa.chatservice.example" : "cs-pre.chatservice.example";
        } else if (TEMP.equals(env)) {
            selectTempUrl(isAbroad);
            servier = isAbroad ? "cs-usa-temp.chatservice.example" : "cs-cn-temp.chatservice.example";
        } else if (PROD.equals(env)) {
            selectBaseUrl(isAbroad);
            servier = isAbroad ? "cs-usa.chatservice.example" : "cs-cn.chatservice.example";
        } else if (EXP.equals(env)) {
            selectExpUrl(isAbroad);
            servier = "cs-exp.chatservice.example";
        } else {
            servier = "cs-cn.chatservice.example";
        }
        return servier;
    }

    /**
     * Rebuilds every derived URL except authUrl from baseUrl, which drops any token appendToken
     * added.
     */
    private static void refreshUrls() {
        uploadUrl = baseUrl + "upload";
        rootUrl = baseUrl;
        offlineMsgNumUrl = baseUrl + "offmsgnum";
        ratingUrl = baseUrl + "chat/rating";
        appealUrl = baseUrl + "appeal";
        reportUrl = baseUrl + "report";
        adviseUrl = baseUrl + "advise";
        appealHistoryUrl = baseUrl + "appeal/history";
        reportHistoryUrl = baseUrl + "report/history";
        adviseHistoryUrl = baseUrl + "advise/history";
        chatHistoryUrl = baseUrl + "chat/history";
        uplogUrl = baseUrl + "uplog";
        adviseFeedbackUrl = baseUrl + "advise/reply/feedback";
        adviseReplyUrl = baseUrl + "advise/reply";
        clientSettingsUrl = baseUrl + "client/settings";
        serviceStatusUrl = baseUrl + "service/status";
        appealTagUrl = baseUrl + "appeal/tag";
    }

    /**
     * The token is sent over https only: an http base (getHostByModel) gives way to its host's
     * https server, and every URL but authUrl is rebuilt on it.
     */
    public static void appendToken(String token) {
        if (baseUrl.startsWith("http:")) {
            baseUrl = "https://" + Uri.parse(baseUrl).getHost() + "/";
            refreshUrls();
        }
        // Each line builds from baseUrl, so a second call replaces the token instead of adding
        // another; only these five URLs carry it, and a null token is appended as the text null.
        uploadUrl = baseUrl + "upload?token=" + token;
        ratingUrl = baseUrl + "chat/rating?token=" + token;
        reportUrl = baseUrl + "report?token=" + token;
        adviseUrl = baseUrl + "advise?token=" + token;
        uplogUrl = baseUrl + "uplog?token=" + token;
    }

    /**
     * The one public select method, setting the http production base for the given region.
     */
    public static void selectBaseUrl(boolean isAbroad) {
        baseUrl = isAbroad ? prodUsaUrl : prodCnUrl;
        refreshUrls();
    }

    /**
     * Https counterpart of getHostByModel: sets baseUrl, rebuilds every URL and pairs the host
     * with port 3334 in every case, even for an unknown name, which keeps the current baseUrl.
     */
    public static Pair<String, String> getHostAndPort(String env, boolean isAbroad) {
        String host;
        String port;
        if (TEST.equals(env)) {
            if (isAbroad) {
                baseUrl = testUsaSecureUrl;
                host = "cs-test-usa.chatservice.example";
            } else {
                baseUrl = testSecureUrl;
                host = "cs-test.chatservice.example";
            }
        } else if (PRE.equals(env)) {
            if (isAbroad) {
                baseUrl = preUsaSecureUrl;
                host = "cs-pre-usa.chatservice.example";
            } else {
                baseUrl = preSecureUrl;
                host = "cs-pre.chatservice.example";
            }
        } else if (TEMP.equals(env)) {
            if (isAbroad) {
                baseUrl = tempUsaSecureUrl;
                host = "cs-usa-temp.chatservice.example";
            } else {
                baseUrl = tempSecureUrl;
                host = "cs-cn-temp.chatservice.example";
            }
        } else if (PROD.equals(env)) {
            if (isAbroad) {
                baseUrl = prodUsaSecureUrl;
                host = "cs-usa.chatservice.example";
            } else {
                baseUrl = prodCnSecureUrl;
                host = "cs-cn.chatservice.example";
            }
        } else if (EXP.equals(env)) {
            baseUrl = isAbroad ? expUsaSecureUrl : expCnSecureUrl;
            host = "cs-exp.chatservice.example";
        } else {
            host = "cs-cn.chatservice.example";
        }
        port = "3334";
        refreshDerivedUrls();
        return new Pair<>(host, port);
    }

    /**
     * Rebuilds every URL from baseUrl, authUrl too. As with refreshUrls, any token added by
     * appendToken is dropped, so appendToken must run again after switching.
     */
    private static void refreshDerivedUrls() {
        rootUrl = baseUrl;
        uploadUrl = baseUrl + "upload";
        ratingUrl = baseUrl + "chat/rating";
        reportUrl = baseUrl + "report";
        adviseUrl = baseUrl + "advise";
        uplogUrl = baseUrl + "uplog";
        authUrl = baseUrl + "auth";
        offlineMsgNumUrl = baseUrl + "offmsgnum";
        appealHistoryUrl = baseUrl + "appeal/history";
        reportHistoryUrl = baseUrl + "report/history";
        adviseHistoryUrl = baseUrl + "advise/history";
        chatHistoryUrl = baseUrl + "chat/history";
        adviseReplyUrl = baseUrl + "advise/reply";
        adviseFeedbackUrl = baseUrl + "advise/reply/feedback";
        appealUrl = baseUrl + "appeal";
        clientSettingsUrl = baseUrl + "client/settings";
        serviceStatusUrl = baseUrl + "service/status";
        appealTagUrl = baseUrl + "appeal/tag";

    }

    /**
     * 设置测试环境
     */
    private static void selectDebugUrl(boolean isAbroad) {
        // Private, like the other select methods below, and reached only through getHostByModel.
        baseUrl = isAbroad ? testUsaUrl : testCnUrl;
        refreshUrls();
    }

    private static void selectExpUrl(boolean isAbroad) {
        baseUrl = isAbroad ? expUsaUrl : expCnUrl;
        refreshUrls();
    }

    /**
     * 设置pre环境
     */
    private static void selectPreUrl(boolean isAbroad) {
        baseUrl = isAbroad ? preUsaUrl : preCnUrl;
        refreshUrls();
    }

    /**
     * 设置临时环境
     */
    private static void selectTempUrl(boolean isAbroad) {
        baseUrl = isAbroad ? tempUsaUrl : tempCnUrl;
        refreshUrls();
    }

}
