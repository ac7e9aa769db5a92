/*
 * Each test builds an achievement TaskApiCall and feeds it a canned ResponseErrorCode and body
 * through onResponse with a fresh TaskCompletionSource, so no service is involved and the returned
 * task is already finished. Together the tests cover success and failure, rspCode results, parsing
 * a JSON list into an AchievementBuffer, and Parcel round trips of AchievementEntity. Every run in
 * these tests adds one log line under the ApiCallReporter tag, including runs that fail. The count
 * at the end of each test therefore equals the number of runs in that test.
 */
package com.huawei.hms.jos.games.achievement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.jos.games.AnnotatedData;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HmsAchievementTest {
    /**
     * Two achievements: the first is type 1 with steps, formatted steps and an unlocked image; the
     * second is type 0 with only total steps, so it checks how absent fields are parsed.
     */
    private static final String BODY = "{\"achievements\":["
            + "{\"achievementId\":\"a1\",\"name\":\"Ten wins\",\"type\":1,\"totalSteps\":10,\"formattedTotalSteps\":\"10\","
            + "\"currentSteps\":4,\"formattedCurrentSteps\":\"4\",\"unlockedImageUri\":\"content://img/a1\",\"lastUpdatedTimestamp\":7,\"state\":2},"
            + "{\"achievementId\":\"a2\",\"name\":\"First win\",\"type\":0,\"totalSteps\":3,\"state\":1}]}";
    /**
     * Both codes are zero, which the calls treat as success.
     */
    private static final ResponseErrorCode OK = new ResponseErrorCode(0, 0, null);

    private final GameHmsClient client = new GameHmsClient(RuntimeEnvironment.getApplication());

    /**
     * onResponse completes the source synchronously, so the task returned is already finished and
     * can be asserted at once.
     */
    private <T> Task<T> run(TaskApiCall<GameHmsClient, T> call, ResponseErrorCode response, String body) {
        TaskCompletionSource<T> source = new TaskCompletionSource<T>();
        call.onResponse(client, response, body, source);
        return source.getTask();
    }

    /**
     * One log line under this tag is written for each response handled, so the count equals the
     * number of runs in the current test.
     */
    private static int reports() {
        return ShadowLog.getLogsForTag("ApiCallReporter").size();
    }

    /**
     * Marshalling to bytes lets two entities be compared field by field, through their parcel
     * form, with a single array comparison.
     */
    private static byte[] bytes(Achievement achievement) {
        Parcel parcel = Parcel.obtain();
        achievement.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Test
    public void achievementCalls() {
        // The status is 0 but the error code is 7204; the exception carries 7204 and a message of
        // the form "code: reason".
        ResponseErrorCode notFound = new ResponseErrorCode(0, 7204, "no such achievement");
        Task<Void> unlocked = run(new UnlockImmediateTaskApiCall("achievement.reach", "t1", "app"), OK, "");
        assertTrue(unlocked.isSuccessful());
        assertNull(unlocked.getResult());
        assertTrue(run(new RevealImmediateTaskApiCall("achievement.visualize", "t2", "app"), OK, "").isSuccessful());
        // An rspCode of 0 gives TRUE and 3 gives FALSE; a missing rspCode also gives FALSE, as
        // errorCodesAndParseFailure shows.
        assertEquals(Boolean.TRUE, run(new IncrementImmediateTaskApiCall("achievement.grow", "t3", "app"), OK, "{\"rspCode\":0}").getResult());
        assertEquals(Boolean.FALSE, run(new StepsImmediateTaskApiCall("achievement.makeSteps", "t4", "app"), OK, "{\"rspCode\":3}").getResult());
        // The calls without a result complete with null on success.
        assertTrue(run(new UnlockTaskApiCall("achievement.reach", "t5", "app"), OK, "").isSuccessful());
        assertTrue(run(new RevealTaskApiCall("achievement.visualize", "t6", "app"), OK, "").isSuccessful());
        assertTrue(run(new IncrementTaskApiCall("achievement.grow", "t7", "app"), OK, "").isSuccessful());
        assertTrue(run(new StepsTaskApiCall("achievement.makeSteps", "t8", "app"), OK, "").isSuccessful());
        // A failed task holds an ApiException, which is cast here to read its code and message.
        ApiException failed = (ApiException) run(new UnlockTaskApiCall("achievement.reach", "t9", "app"), notFound, "").getException();
        assertEquals(7204, failed.getStatusCode());
        assertEquals("7204: no such achievement", failed.getMessage());
        // Nine runs above, nine reports.
        assertEquals(9, reports());
    }

    @Test
    public void errorCodesAndParseFailure() {
        // Either code non-zero fails the call with the error code and reason.
        ResponseErrorCode statusOnly = new ResponseErrorCode(404, 0, "status");
        // The same call object is run twice in this test, which shows that a call can handle more
        // than one response.
        TaskApiCall<GameHmsClient, Boolean> steps = new StepsImmediateTaskApiCall("achievement.makeSteps", "t1", "app");
        // The status is 404 but the error code is 0; the exception still takes its status code
        // from the error code, here 0.
        assertEquals(0, ((ApiException) run(steps, statusOnly, "{\"rspCode\":0}").getException()).getStatusCode());
        assertEquals(7218, ((ApiException) run(new IncrementImmediateTaskApiCall("achievement.grow", "t2", "app"),
                new ResponseErrorCode(0, 7218, "step error"), "").getException()).getStatusCode());
        // A non-zero status alone is enough to fail the call.
        assertFalse(run(new RevealImmediateTaskApiCall("achievement.visualize", "t3", "app"), statusOnly, "").isSuccessful());
        // A missing rspCode is false; a body that is not JSON fails the task and is still reported.
        assertEquals(Boolean.FALSE, run(steps, OK, "{}").getResult());
        // Unparsable text fails the task with the JSONException itself, not an ApiException.
        assertTrue(run(new IncrementImmediateTaskApiCall("achievement.grow", "t4", "app"), OK, "not json").getException() instanceof JSONException);
        // Five runs, the failing parse among them, give five reports.
        assertEquals(5, reports());
    }

    @Test
    public void loadWithPlayer() {
        // The first argument, "open-1", becomes each achievement's player id (checked below).
        SignInHuaweiId account = new SignInHuaweiId("open-1", "union-1", "Ann", null, "token-1", 0);
        // The true flag makes the returned data stale; the false flag in the next test gives fresh
        // data.
        LoadTaskApiCall call = new LoadTaskApiCall("achievement.list", "t1", RuntimeEnvironment.getApplication(), account, true, "app");
        AnnotatedData<AchievementBuffer> data = run(call, OK, BODY).getResult();
        assertTrue(data.isStale());
        AchievementBuffer buffer = data.get();
        assertEquals(2, buffer.getCount());
        Achievement first = buffer.get(0);
        assertEquals("Ten wins", first.getName());
        assertEquals(4, first.getCurrentSteps());
        assertEquals("content://img/a1", first.getUnlockedImageUri().toString());
        // BODY has no revealed image, so its uri comes back null.
        assertNull(first.getRevealedImageUri());
        assertEquals("open-1", first.getPlayer().getPlayerId());
        // A single run gives a single report.
        assertEquals(1, reports());
    }

    @Test
    public void loadWithoutPlayerParseFailureAndError() {
        // Without an account, the parsed achievements have no player.
        LoadTaskApiCall call = new LoadTaskApiCall("achievement.list", "t1", RuntimeEnvironment.getApplication(), null, false, "app");
        AnnotatedData<AchievementBuffer> data = run(call, OK, BODY).getResult();
        assertFalse(data.isStale());
        assertNull(data.get().get(1).getPlayer());
        // A JSON array where an object is expected fails with 7201 even though both codes are
        // zero, and the message uses the response's reason.
        ApiException unparsed = (ApiException) run(call, new ResponseErrorCode(0, 0, "ok"), "[]").getException();
        assertEquals(7201, unparsed.getStatusCode());
        assertEquals("7201: ok", unparsed.getMessage());
        // With non-zero codes, the valid BODY is ignored and the failure carries the error code
        // 7203.
        assertEquals(7203, ((ApiException) run(call, new ResponseErrorCode(1, 7203, "denied"), BODY).getException()).getStatusCode());
        assertEquals(3, reports());
    }

    @Test
    public void entityCopyAndParcel() {
        // The second id is null here, unlike loadWithPlayer.
        SignInHuaweiId account = new SignInHuaweiId("open-1", null, "Ann", null, "token-1", 0);
        AchievementBuffer buffer = run(new LoadTaskApiCall("achievement.list", "t1", RuntimeEnvironment.getApplication(), account, false, "app"), OK, BODY).getResult().get();
        AchievementEntity incremental = (AchievementEntity) buffer.get(0);
        Parcel parcel = Parcel.obtain();
        incremental.writeToParcel(parcel, 0);
        // The parcel is rewound so that reading starts at the first field written.
        parcel.setDataPosition(0);
        // The restored entity marshals to the same bytes as the original, so every field survived
        // the round trip.
        assertArrayEquals(bytes(incremental), bytes(AchievementEntity.CREATOR.createFromParcel(parcel)));
        parcel.recycle();
        // A type 1 copy keeps every field; other types lose their steps.
        assertArrayEquals(bytes(incremental), bytes(new AchievementEntity(incremental)));
        // Copying the type 0 achievement resets its total steps to 0 and its formatted total to
        // null, but keeps its id.
        AchievementEntity standard = new AchievementEntity(buffer.get(1));
        assertEquals(0, standard.getTotalSteps());
        assertNull(standard.getFormattedTotalSteps());
        assertEquals("a2", standard.getAchievementId());
        // A copy of an achievement without a player gets an empty player.
        assertNull(new AchievementEntity(new AchievementEntity()).getPlayer().getPlayerId());
    }
}
