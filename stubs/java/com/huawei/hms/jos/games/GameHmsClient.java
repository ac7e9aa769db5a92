package com.huawei.hms.jos.games;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

import com.huawei.hms.jos.games.achievement.Achievement;
import com.huawei.hms.jos.games.achievement.AchievementBuffer;
import com.huawei.hms.jos.games.achievement.AchievementEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HMS SDK's games client: the context the calls report under, and the parser of
 * an achievement list body, {"achievements":[{"achievementId":..., "name":..., ...}, ...]}.
 */
public class GameHmsClient {
    private final Context context;

    public GameHmsClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Each entry becomes an AchievementEntity owned by the given player (may be null); a body that
     * is not such JSON gives null.
     */
    public AchievementBuffer parseAchievementData(String body, Player player) {
        try {
            JSONArray array = new JSONObject(body).getJSONArray("achievements");
            List<Achievement> achievements = new ArrayList<Achievement>();
            for (int index = 0; index < array.length(); index++) {
                JSONObject item = array.getJSONObject(index);
                // The entity's fields are set only from a Parcel, in writeToParcel's order.
                Parcel parcel = Parcel.obtain();
                parcel.writeString(item.getString("achievementId"));
                parcel.writeString(item.optString("name", null));
                parcel.writeString(item.optString("description", null));
                parcel.writeInt(item.optInt("type"));
                parcel.writeInt(item.optInt("totalSteps"));
                parcel.writeString(item.optString("formattedTotalSteps", null));
                parcel.writeInt(item.optInt("currentSteps"));
                parcel.writeString(item.optString("formattedCurrentSteps", null));
                parcel.writeParcelable(player == null ? null : new PlayerEntity(player), 0);
                parcel.writeParcelable(uri(item, "unlockedImageUri"), 0);
                parcel.writeParcelable(uri(item, "revealedImageUri"), 0);
                parcel.writeLong(item.optLong("lastUpdatedTimestamp"));
                parcel.writeInt(item.optInt("state"));
                parcel.setDataPosition(0);
                achievements.add(AchievementEntity.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
            return new AchievementBuffer(achievements);
        } catch (JSONException e) {
            return null;
        }
    }

    private static Uri uri(JSONObject item, String name) {
        return item.has(name) ? Uri.parse(item.optString(name)) : null;
    }
}
