/*
 * Holds one snapshot of task statistics in final fields: task counts, a completion rate, priority
 * counts, an efficiency score and three list series. Equality compares all fifteen fields, and
 * hashCode mixes the same fields in constructor order. toString spells out every field as
 * name=value pairs in that same order.
 */
package app.todo.ui;

import animation.HashSteps;

import app.alarm.ComposerStateHelpers;
import app.utils.StringMathHelpers;

import formatting.IdFormatter;

import java.util.ArrayList;
import java.util.List;

public final class CachedStatistics {
    /**
     * Compared with Double.compare in equals, so NaN matches NaN while 0.0 and -0.0 count as
     * different.
     */
    public final double completionRate;
    public final int completedTasks;
    public final int efficiencyScore;
    public final int highPriorityCount;
    /**
     * Typed as ArrayList rather than List. Like weeklyTrend and hourDistribution it must be
     * non-null, because equals, hashCode and toString call methods on it directly.
     */
    public final ArrayList heatmapData;
    public final List hourDistribution;
    public final int lowPriorityCount;
    public final int mediumPriorityCount;
    public final int overdueTasks;
    public final int pendingTasks;
    public final int todayCompleted;
    public final int totalTasks;
    public final int urgentTasks;
    public final int weekCompleted;
    public final List weeklyTrend;

    /**
     * Stores every argument as given, with no copying or checks; the lists are held by reference,
     * so later changes to them show up in equals, hashCode and toString.
     */
    public CachedStatistics(int totalTasks, int pendingTasks, int completedTasks, int urgentTasks, int overdueTasks, int todayCompleted, int weekCompleted, double completionRate, int highPriorityCount, int mediumPriorityCount, int lowPriorityCount, List weeklyTrend, int efficiencyScore, ArrayList heatmapData, List hourDistribution) {
        this.totalTasks = totalTasks;
        this.pendingTasks = pendingTasks;
        this.completedTasks = completedTasks;
        this.urgentTasks = urgentTasks;
        this.overdueTasks = overdueTasks;
        this.todayCompleted = todayCompleted;
        this.weekCompleted = weekCompleted;
        this.completionRate = completionRate;
        this.highPriorityCount = highPriorityCount;
        this.mediumPriorityCount = mediumPriorityCount;
        this.lowPriorityCount = lowPriorityCount;
        this.weeklyTrend = weeklyTrend;
        this.efficiencyScore = efficiencyScore;
        this.heatmapData = heatmapData;
        this.hourDistribution = hourDistribution;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise each field is tested in turn, and the first
        // mismatch falls through to false.
        if (this != obj) {
            if (obj instanceof CachedStatistics) {
                CachedStatistics other = (CachedStatistics) obj;
                if (this.totalTasks == other.totalTasks) {
                    if (this.pendingTasks == other.pendingTasks) {
                        if (this.completedTasks == other.completedTasks) {
                            if (this.urgentTasks == other.urgentTasks) {
                                if (this.overdueTasks == other.overdueTasks) {
                                    if (this.todayCompleted == other.todayCompleted) {
                                        if (this.weekCompleted == other.weekCompleted) {
                                            // Double.compare keeps this test consistent with the
                                            // Double.hashCode used in hashCode.
                                            if (Double.compare(this.completionRate, other.completionRate) == 0) {
                                                if (this.highPriorityCount == other.highPriorityCount) {
                                                    if (this.mediumPriorityCount == other.mediumPriorityCount) {
                                                        if (this.lowPriorityCount == other.lowPriorityCount) {
                                                            // List equality is element by element in order, so
                                                            // the same values in a different order are unequal.
                                                            if (this.weeklyTrend.equals(other.weeklyTrend)) {
                                                                if (this.efficiencyScore == other.efficiencyScore) {
                                                                    if (this.heatmapData.equals(other.heatmapData)) {
                                                                        if (this.hourDistribution.equals(other.hourDistribution)) {
                                                                            return true;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(totalTasks) * 31 and folds each later field in through
        // HashSteps.combineInt or IdFormatter.combineHash with 31. The completionRate and
        // heatmapData hashes are added to the running value before it is multiplied by 31, and the
        // hourDistribution hash is added last. Reordering any step changes every hash.
        return this.hourDistribution.hashCode() + ((this.heatmapData.hashCode() + HashSteps.combineInt(this.efficiencyScore, IdFormatter.combineHash(this.weeklyTrend, HashSteps.combineInt(this.lowPriorityCount, HashSteps.combineInt(this.mediumPriorityCount, HashSteps.combineInt(this.highPriorityCount, (Double.hashCode(this.completionRate) + HashSteps.combineInt(this.weekCompleted, HashSteps.combineInt(this.todayCompleted, HashSteps.combineInt(this.overdueTasks, HashSteps.combineInt(this.urgentTasks, HashSteps.combineInt(this.completedTasks, HashSteps.combineInt(this.pendingTasks, Integer.hashCode(this.totalTasks) * 31, 31), 31), 31), 31), 31), 31)) * 31, 31), 31), 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // Each helper call leaves the buffer ending in the next field's label, so the following
        // append supplies that value; appendMixedFour writes int, separator, int, suffix.
        StringBuilder builder = ComposerStateHelpers.startWithTwoInts("CachedStatistics(totalTasks=", this.totalTasks, ", pendingTasks=", this.pendingTasks, ", completedTasks=");
        StringMathHelpers.appendMixedFour(builder, this.completedTasks, ", urgentTasks=", this.urgentTasks, ", overdueTasks=");
        StringMathHelpers.appendMixedFour(builder, this.overdueTasks, ", todayCompleted=", this.todayCompleted, ", weekCompleted=");
        // From here on each field is appended value first after its label, and a closing
        // parenthesis ends the text.
        builder.append(this.weekCompleted);
        builder.append(", completionRate=");
        builder.append(this.completionRate);
        builder.append(", highPriorityCount=");
        builder.append(this.highPriorityCount);
        builder.append(", mediumPriorityCount=");
        builder.append(this.mediumPriorityCount);
        builder.append(", lowPriorityCount=");
        builder.append(this.lowPriorityCount);
        builder.append(", weeklyTrend=");
        builder.append(this.weeklyTrend);
        builder.append(", efficiencyScore=");
        builder.append(this.efficiencyScore);
        builder.append(", heatmapData=");
        builder.append(this.heatmapData);
        builder.append(", hourDistribution=");
        builder.append(this.hourDistribution);
        builder.append(")");
        return builder.toString();
    }
}
