/*
 * Orders ActivityTransition objects by activity type first and then by transition type. Each
 * difference is normalised to -1, 0 or 1.
 */
package com.huawei.hms.location;

import java.util.Comparator;

final class ActivityTransitionComparator implements Comparator<ActivityTransition> {

    @Override
    public int compare(ActivityTransition transition1, ActivityTransition transition2)
    {
        // For example, activity types 3 and 7 give -4, which is reported as -1. Only equal
        // activity types fall through to the transition-type comparison.
        int result = transition1.getActivityType() - transition2.getActivityType();
        if (result != 0)
        {
            result = result > 0 ? 1 : -1;
        }
        else
        {
            result = transition1.getTransitionType() - transition2.getTransitionType();
            if (result == 0) {
                result = 0;
            } else {
                result = result > 0 ? 1 : -1;
            }
        }
        return result;
    }
}
