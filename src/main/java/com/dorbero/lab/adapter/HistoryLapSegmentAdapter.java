/*
 * Feeds a RecyclerView with lap rows built from a list of lap segments: a segment with children
 * expands into one row per non-removed child, a childless segment gives one row and a removed
 * segment gives none. submitList or setMatchType store the data, recount valid laps and, in free
 * practice, split the segments into sessions and rank the three shortest laps per session, then
 * redraw everything. onBindViewHolder maps a flat position back to a section and row, and the view
 * holder fills serial number, time, duration or delta and speed, then sets up swipe buttons whose
 * clicks return to the caller through OnLapSegmentActionListener with an ACTION_ code. Colours for
 * ranked laps come from a separate rank query listener, and speed uses the track length and unit
 * held by RTAppManager.
 */
package com.dorbero.lab.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.FpLapItem;
import com.dorbero.lab.bean.RTHistoryLapSegment;
import com.dorbero.lab.helper.LapSegmentEditHelper;
import com.dorbero.lab.manager.RTAppManager;
import com.dorbero.lab.utils.TimeUtils;
import com.dorbero.lab.view.swipe.SwipeLayout;
import com.lorririx.library.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter over sections of RTHistoryLapSegment whose flat positions are counted section by section
 * through getRowCount, so any change to removed flags or children must be followed by submitList
 * or a notify call, or positions will point at the wrong rows.
 */
public class HistoryLapSegmentAdapter extends RecyclerView.Adapter<HistoryLapSegmentAdapter.SectionViewHolder> {

    private static final String TAG = "HistoryLapSegmentAdapter";

    /**
     * Action codes passed as the third argument of OnLapSegmentActionListener.onAction from the
     * swipe menu buttons of a row.
     */
    public static final int ACTION_SPLIT = 0;
    public static final int ACTION_UNSPLIT = 1;
    public static final int ACTION_REMOVE = 2;
    public static final int ACTION_RESTORE = 3;
    public static final int ACTION_IGNORE = 4;
    public static final int ACTION_UNIGNORE = 5;
    public static final int ACTION_REMOVE_CHILD = 6;

    /**
     * Receives swipe menu clicks as a section index, a display row inside that section and one of
     * the ACTION_ codes; the section may differ from the clicked row for a restore of the next
     * lap.
     */
    public interface OnLapSegmentActionListener {
        void onAction(int section, int row, int actionType);
    }

    private OnLapSegmentActionListener actionListener;

    public HistoryLapSegmentAdapter(OnLapSegmentActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Held by reference as given to submitList; segments are read during binding and may have
     * their segmented flag written by the free practice session split.
     */
    private java.util.List<RTHistoryLapSegment> sections = new java.util.ArrayList<>();
    /**
     * Stored on each submit and handed to the view holder's bind.
     */
    private int totalLapsCount = 0;
    /**
     * Number of laps in sections that are neither removed nor ignored, recomputed on each
     * submitList.
     */
    private int validLapsCount = 0;
    /**
     * Supplies the rank that decides the colour of a row's time; when unset, every row is treated
     * as unranked and shown in white.
     */
    private LapSegmentAdapter.OnTopRankQueryListener topRankQueryListener;

    public void setTopRankQueryListener(LapSegmentAdapter.OnTopRankQueryListener listener) {
        this.topRankQueryListener = listener;
    }

    /**
     * Only MATCH_TYPE_FREE_PRACTICE changes behaviour here: it enables session splitting, free
     * practice serial numbers and the delta column; every other value takes the plain layout.
     */
    public static final int MATCH_TYPE_PRACTICE = 0;
    public static final int MATCH_TYPE_QUALIFYING = 1;
    public static final int MATCH_TYPE_RACE = 2;
    public static final int MATCH_TYPE_FREE_PRACTICE = 3;
    private int matchType = MATCH_TYPE_PRACTICE;

    /**
     * Section and display row of the three shortest laps of one session; -1 in a pair means the
     * session has fewer laps than that place.
     */
    private static class Top3LapInfo {
        int firstSection = -1;
        int firstRow = -1;
        int secondSection = -1;
        int secondRow = -1;
        int thirdSection = -1;
        int thirdRow = -1;
    }

    /**
     * Keyed by session id from cachedSessionIds; filled only in free practice and cleared
     * otherwise.
     */
    private Map<Integer, Top3LapInfo> top3LapMap = new HashMap<>();

    /**
     * One lap competing for a top three place: its section, its row inside that section and its
     * duration in the same units as the segment times.
     */
    private static class LapCandidate {
        int section;
        int row;
        long duration;

        LapCandidate(int section, int row, long duration) {
            this.section = section;
            this.row = row;
            this.duration = duration;
        }
    }

    /**
     * A null list is replaced by an empty one so later size() and get() calls need no null checks;
     * the valid lap count and the session data are rebuilt before the full redraw because row
     * counts and serial numbers can all shift.
     */
    public void submitList(List<RTHistoryLapSegment> newSections, int totalLapsCount, int matchType) {
        this.sections = newSections != null ? newSections : new java.util.ArrayList<>();
        this.totalLapsCount = totalLapsCount;
        this.matchType = matchType;
        calculateValidLapsCount();

        if (matchType == MATCH_TYPE_FREE_PRACTICE) {
            calculateTop3LapInEachSession();
        } else {
            top3LapMap.clear();
            cachedSessionIds = null;
        }

        notifyDataSetChanged();
    }

    /**
     * Recomputes session data for the new type against the current sections and redraws all rows,
     * since the serial number scheme and the visible columns depend on the type.
     */
    public void setMatchType(int matchType) {
        this.matchType = matchType;
        if (matchType == MATCH_TYPE_FREE_PRACTICE) {
            calculateTop3LapInEachSession();
        } else {
            top3LapMap.clear();
            cachedSessionIds = null;
        }
        notifyDataSetChanged();
    }

    public int getValidLapsCount() {
        return validLapsCount;
    }

    /**
     * Caches the count for getValidLapsCount; it is only refreshed from submitList.
     */
    private void calculateValidLapsCount() {
        this.validLapsCount = countValidLapsForSerialNumber(sections);
    }

    /**
     * Counts the laps that receive a serial number: removed and ignored segments count nothing, a
     * childless segment counts one and a parent counts its visible children as FpLapItem reports
     * them. For example an ignored segment, a single lap and a parent with two visible children
     * give 3.
     */
    private int countValidLapsForSerialNumber(List<RTHistoryLapSegment> allSections) {
        int validCount = 0;
        for (RTHistoryLapSegment section : allSections) {
            if (section.isRemoved() || section.isIgnored()) {
                continue;
            }
            
            if (section.getChildren() == null || section.getChildren().isEmpty()) {
                validCount++;
            } else {
                int childCount = FpLapItem.countVisibleChildren(section);
                validCount += childCount;
            }
        }
        return validCount;
    }

    /**
     * Same counting rule as countValidLapsForSerialNumber, limited to indices below
     * currentSection; bind subtracts it from the total to number rows downward from the top.
     */
    private int countValidRowsBeforeSection(List<RTHistoryLapSegment> allSections, int currentSection) {
        int count = 0;
        for (int i = 0; i < currentSection; i++) {
            RTHistoryLapSegment seg = allSections.get(i);
            if (seg.isRemoved() || seg.isIgnored()) {
                continue;
            }
            if (seg.getChildren() != null && !seg.getChildren().isEmpty()) {
                count += FpLapItem.countVisibleChildren(seg);
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * Session id per section index, aligned with sections; null outside free practice, in which
     * case getSessionId falls back to its own count.
     */
    private int[] cachedSessionIds;

    /**
     * Splits the sections into sessions, then collects the three shortest laps of each session
     * into top3LapMap.
     */
    private void calculateTop3LapInEachSession() {
        top3LapMap.clear();
        cachedSessionIds = null;

        // An empty list would make the session arrays empty, and non free practice types keep no
        // session data.
        if (sections.isEmpty() || matchType != MATCH_TYPE_FREE_PRACTICE) {
            return;
        }

        int sectionSize = sections.size();
        int[] sessionIds = new int[sectionSize];
        
        // A single section forms session 0 on its own and its segmented flag is left untouched.
        if (sectionSize == 1) {
            sessionIds[0] = 0;
        } else {
            // Flags are reset first because they are set again below and read in the second pass;
            // stale flags from a previous submit would otherwise start extra sessions.
            for (RTHistoryLapSegment section : sections) {
                section.setSegmented(false);
            }

            List<Long> historyDurations = new java.util.ArrayList<>();
            int currentSessionId = 0;

            // Scans from the second to last section toward index 0, marking a section as a session
            // break when its duration is more than five times the average of the durations
            // accepted so far. For example with accepted durations 3000 and 3100 the average is
            // 3050, so a section lasting 20000 is above 15250 and gets flagged.
            for (int i = sectionSize - 2; i >= 0; i--) {
                RTHistoryLapSegment section = sections.get(i);
                if (section.isRemoved() || section.isIgnored()) {
                    continue;
                }

                long startTime = section.getStartTime();
                long endTime = section.getEndTime();
                // Sections with equal start and end times add nothing to the average and cannot be
                // flagged.
                if (startTime != endTime) {
                    long currentDuration = endTime - startTime;

                    if (!historyDurations.isEmpty() && currentDuration > 0) {
                        double sum = 0;
                        for (Long d : historyDurations) {
                            sum += d;
                        }
                        double avg = sum / historyDurations.size();

                        if (avg > 0 && currentDuration > avg * 5) {
                            section.setSegmented(true);
                        }
                    }

                    // A flagged duration is kept out of the history so one long pause does not
                    // raise the average used for the sections after it.
                    if (currentDuration > 0 && !section.isSegmented()) {
                        historyDurations.add(currentDuration);
                    }
                }
            }

            // Second backward pass: the id goes up by one at each flagged section, so the flagged
            // section and every lower index until the next flag share the new id. Continuing the
            // example, sections 3 and 2 get 0, flagged section 1 and section 0 get 1.
            for (int i = sectionSize - 2; i >= 0; i--) {
                RTHistoryLapSegment section = sections.get(i);
                if (section.isRemoved() || section.isIgnored()) {
                    // Removed and ignored sections take the id of the running session without
                    // being able to start a new one.
                    sessionIds[i] = currentSessionId;
                    continue;
                }

                if (section.isSegmented()) {
                    currentSessionId++;
                }

                sessionIds[i] = currentSessionId;
            }

            // The last section was left out of both passes; in the example above it gets id 1, the
            // id of section 0.
            if (sectionSize >= 2) {
                // The last section takes the session of the first valid section
                int lastValidSessionId = sessionIds[0];
                for (int i = 0; i < sectionSize - 1; i++) {
                    if (!sections.get(i).isRemoved() && !sections.get(i).isIgnored()) {
                        lastValidSessionId = sessionIds[i];
                        break;
                    }
                }
                sessionIds[sectionSize - 1] = lastValidSessionId;
            }
        }

        cachedSessionIds = sessionIds;

        // Candidate laps grouped by session id, one entry per lap row.
        Map<Integer, List<LapCandidate>> sessionLapCandidates = new HashMap<>();

        for (int i = 0; i < sections.size(); i++) {
            int sessionId = sessionIds[i];
            if (sessionId < 0) continue;

            RTHistoryLapSegment section = sections.get(i);
            if (section.isRemoved() || section.isIgnored()) {
                continue;
            }

            // Serial 0 marks the first lap of its session, which is shown without a time and so is
            // not ranked.
            int serialNumber = calculateSerialNumberForSection(i, sessionIds);
            if (serialNumber == 0) {
                continue;
            }

            long lapDuration;
            // A parent's time span is shared equally between its children with integer division,
            // for example 9000 over 3 children gives 3000 per child.
            if (section.getChildren() != null && !section.getChildren().isEmpty()) {
                long totalDuration = section.getEndTime() - section.getStartTime();
                int childCount = section.getChildren().size();
                lapDuration = totalDuration / childCount;
            } else {
                lapDuration = section.getEndTime() - section.getStartTime();
            }

            if (lapDuration <= 0) continue;

            // One candidate is added per stored child, each with the shared duration, so ties are
            // settled by the sort below.
            int childCount = (section.getChildren() != null && !section.getChildren().isEmpty()) 
                    ? section.getChildren().size() : 1;
            for (int row = 0; row < childCount; row++) {
                sessionLapCandidates.computeIfAbsent(sessionId, k -> new ArrayList<>())
                        .add(new LapCandidate(i, row, lapDuration));
            }
        }

        for (Map.Entry<Integer, List<LapCandidate>> entry : sessionLapCandidates.entrySet()) {
            int sessionId = entry.getKey();
            List<LapCandidate> candidates = entry.getValue();

            // Shortest duration first; equal durations fall back to the lower section index and
            // then the lower row, so the order does not depend on list or map iteration.
            candidates.sort((a, b) -> {
                if (a.duration != b.duration) {
                    return Long.compare(a.duration, b.duration);
                }
                if (a.section != b.section) {
                    return Integer.compare(a.section, b.section);
                }
                return Integer.compare(a.row, b.row);
            });

            Top3LapInfo top3Info = new Top3LapInfo();
            if (candidates.size() > 0) {
                LapCandidate first = candidates.get(0);
                top3Info.firstSection = first.section;
                top3Info.firstRow = first.row;
            }
            if (candidates.size() > 1) {
                LapCandidate second = candidates.get(1);
                top3Info.secondSection = second.section;
                top3Info.secondRow = second.row;
            }
            if (candidates.size() > 2) {
                LapCandidate third = candidates.get(2);
                top3Info.thirdSection = third.section;
                top3Info.thirdRow = third.row;
            }

            top3LapMap.put(sessionId, top3Info);
        }
    }

    /**
     * Serial number of a section's first row in free practice: the valid laps of later sections in
     * the same session plus this section's own laps, minus one. For example later sections holding
     * 2 laps plus a parent with 3 visible children give 2 + 3 - 1 = 4.
     */
    private int calculateSerialNumberForSection(int sectionIndex, int[] sessionIds) {
        int sessionId = sessionIds[sectionIndex];
        int count = 0;

        for (int i = sectionIndex + 1; i < sessionIds.length; i++) {
            if (sessionIds[i] == sessionId) {
                RTHistoryLapSegment section = sections.get(i);
                if (section.isRemoved() || section.isIgnored()) {
                    continue;
                }
                
                if (section.getChildren() != null && !section.getChildren().isEmpty()) {
                    int childCount = FpLapItem.countVisibleChildren(section);
                    count += childCount;
                } else {
                    count++;
                }
            }
        }

        RTHistoryLapSegment currentSection = sections.get(sectionIndex);
        if (currentSection.getChildren() != null && !currentSection.getChildren().isEmpty()) {
            int childCount = FpLapItem.countVisibleChildren(currentSection);
            count += childCount;
        } else {
            count++;
        }

        return count - 1;
    }

    /**
     * Uses the cached ids when free practice computed them; otherwise numbers runs of consecutive
     * valid sections starting at 1 and returns -1 for a removed or ignored section.
     */
    private int getSessionId(int displaySection) {
        if (cachedSessionIds != null && displaySection >= 0 && displaySection < cachedSessionIds.length) {
            return cachedSessionIds[displaySection];
        }
        
        int currentSessionId = 0;
        boolean previousWasInvalid = true;
        
        // A valid section right after an invalid one, or at index 0, starts a new run, so a
        // removed or ignored section splits the sessions in this fallback.
        for (int i = 0; i <= displaySection; i++) {
            RTHistoryLapSegment seg = sections.get(i);

            boolean isValid = !seg.isRemoved() && !seg.isIgnored();
            
            if (isValid && previousWasInvalid) {
                currentSessionId++;
            }
            
            if (i == displaySection) {
                return isValid ? currentSessionId : -1;
            }
            
            previousWasInvalid = !isValid;
        }
        
        return -1;
    }

    /**
     * Resolves the child segment shown at a display row of a parent; bind treats a null result as
     * nothing to show.
     */
    private RTHistoryLapSegment getChildAtDisplayRow(RTHistoryLapSegment parent, int row) {
        return FpLapItem.getChildAtDisplayRow(parent, row);
    }

    /**
     * Turns a display row into the child's index in storage order, falling back to the display row
     * itself when the helper finds no match.
     */
    private int getStorageRow(RTHistoryLapSegment parent, int row) {
        Integer index = LapSegmentEditHelper.INSTANCE.resolveChildIndexByStorageOrder(parent, row);
        return index != null ? index : row;
    }

    /**
     * Lap time in 10 ms units as LapSegmentEditHelper reports it for the given row.
     */
    private long getLapDuration(RTHistoryLapSegment segment, int row) {
        return LapSegmentEditHelper.getDisplayDuration10msForStorageRow(segment, row);
    }

    private long getSpeedDuration(RTHistoryLapSegment segment) {
        return LapSegmentEditHelper.getSpeedDuration10msForSegment(segment);
    }

    /**
     * Converts a time in 10 ms units and the track length, taken as metres, into a speed with two
     * decimals: unit 1, also the default, gives miles per hour, any other unit gives km/h. For
     * example 400 over 3000 units is 30 s, so 0.4 km / 0.00833 h gives "48.00" km/h, or "29.83"
     * mph.
     */
    private String calculateSpeed(long timeMs) {
        Integer trackLength = null;
        if (RTAppManager.getInstance().getFunctionData() != null) {
            trackLength = RTAppManager.getInstance().getFunctionData().getTrackLength();
        }
        
        int speedUnit = 1;

        if (RTAppManager.getInstance().getSettingData() != null) {
            speedUnit = RTAppManager.getInstance().getSettingData().getSpeedUnit();
        }
        
        // Without a positive track length and time the speed is shown as "0.00" instead of
        // dividing by zero.
        if (trackLength != null && trackLength > 0 && timeMs > 0) {
            double timeS = timeMs / 100.0;
            double hour = timeS / 3600.0;
            
            if (speedUnit == 1) {
                double distanceMiles = trackLength / 1609.344;
                double speedMph = distanceMiles / hour;
                return String.format("%.2f", speedMph);
            } else {
                double distanceKm = trackLength / 1000.0;
                double speedKmh = distanceKm / hour;
                return String.format("%.2f", speedKmh);
            }
        }
        return "0.00";
    }

    /**
     * True only for the final row of the final section, whose lap has no end and is drawn with
     * dashes.
     */
    private boolean isLastLap(int section, int row, List<RTHistoryLapSegment> sections) {
        if (section != sections.size() - 1) {
            return false;
        }
        return row == getRowCount(section) - 1;
    }

    /**
     * Row count of one section inside the flat list: removed gives 0, childless gives 1 even when
     * ignored, and a parent gives its non-removed children.
     */
    private int getRowCount(int section) {
        RTHistoryLapSegment seg = sections.get(section);
        if (seg.isRemoved()) {
            return 0;
        }
        if (seg.getChildren() == null || seg.getChildren().isEmpty()) {
            return 1;
        }
        int count = 0;
        for (RTHistoryLapSegment child : seg.getChildren()) {
            if (!child.isRemoved()) count++;
        }
        return count;
    }

    /**
     * Finds the next lap after this row, skipping ignored entries, and reports whether it is
     * removed; a parent's later children are checked first, then the sections that follow. A row
     * with no later lap returns false.
     */
    private boolean isNextLapRemoved(int section, int row, List<RTHistoryLapSegment> sections) {
        RTHistoryLapSegment seg = sections.get(section);
        
        if (seg.getChildren() != null && !seg.getChildren().isEmpty()) {
            // The display row is converted to its storage index so the scan starts just after the
            // child actually shown.
            for (int i = getStorageRow(seg, row) + 1; i < seg.getChildren().size(); i++) {
                RTHistoryLapSegment child = seg.getChildren().get(i);
                if (!child.isIgnored()) {
                    return child.isRemoved();
                }
            }
        }
        
        for (int i = section + 1; i < sections.size(); i++) {
            RTHistoryLapSegment nextSeg = sections.get(i);
            if (!nextSeg.isIgnored()) {
                return nextSeg.isRemoved();
            }
        }
        
        return false;
    }

    /**
     * Sums the row counts of all sections, so it must agree with findSectionAndRow, which walks
     * the same counts.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < sections.size(); i++) {
            count += getRowCount(i);
        }
        return count;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row shares one layout; the view holder shows or hides the duration and delta views
        // per match type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_lap_segment, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        // Turns the flat adapter position back into a section and a row inside it.
        int[] sectionAndRow = findSectionAndRow(position);
        int section = sectionAndRow[0];
        int row = sectionAndRow[1];
        
        RTHistoryLapSegment seg = sections.get(section);
        
        int topRank = getTopRank(section, row);

        boolean isFreePractice = (matchType == MATCH_TYPE_FREE_PRACTICE);
        holder.bind(seg, section, row, sections, totalLapsCount, isFreePractice, topRank);

        holder.setupMenuButtons(section, row, seg, sections, actionListener);
    }

    /**
     * Subtracts each section's row count until the position falls inside one; for example with
     * counts 1, 0 and 3, position 2 gives section 2, row 1. Positions past the end map to section
     * 0, row 0.
     */
    private int[] findSectionAndRow(int flatPosition) {
        for (int section = 0; section < sections.size(); section++) {
            int rowCount = getRowCount(section);
            if (flatPosition < rowCount) {
                return new int[]{section, flatPosition};
            }
            flatPosition -= rowCount;
        }
        return new int[]{0, 0};
    }

    /**
     * Asks the rank listener for the row's rank, or returns -1 when no listener is set, which
     * applyTop3Color shows as white.
     */
    private int getTopRank(int section, int row) {
        if (topRankQueryListener != null) {
            int rank = topRankQueryListener.getTopRank(section, row);
            Log.d("===SyncIOS===", "【Top3】getTopRank: section=" + section + ", row=" + row + ", 原始rank=" + rank);
            return rank;
        }
        Log.d("===SyncIOS===", "【Top3】getTopRank: topRankQueryListener is NULL");
        return -1;
    }

    /**
     * Ranks 0, 1 and 2 get pink, cyan and green, rank 10 also gets green and 11 purple; any other
     * value, including -1, resets the text to white, which a recycled view needs.
     */
    private void applyTop3Color(TextView textView, int topRank) {
        Log.d("===SyncIOS===", "【Top3】applyTop3Color: 传入topRank=" + topRank);
        switch (topRank) {
            case 0:
                Log.d("===SyncIOS===", "【Top3】✅ 匹配全局第1，设置粉色");
                textView.setTextColor(Utils.getContext().getColor(R.color.rt_text_hot_pink_color));
                break;
            case 1:
                Log.d("===SyncIOS===", "【Top3】✅ 匹配全局第2，设置青色");
                textView.setTextColor(Utils.getContext().getColor(R.color.rt_text_cyan_blue_color));
                break;
            case 2:
                Log.d("===SyncIOS===", "【Top3】✅ 匹配全局第3，设置绿色");
                textView.setTextColor(Utils.getContext().getColor(R.color.rt_green_color));
                break;
            case 10:
                textView.setTextColor(Utils.getContext().getColor(R.color.rt_green_color));
                break;
            case 11:
                textView.setTextColor(Utils.getContext().getColor(R.color.rt_text_purple_color));
                break;
            default:
                Log.d("===SyncIOS===", "【Top3】❌ 未匹配任何TOP_RANK，topRank=" + topRank + "，设置白色");
                textView.setTextColor(0xFFFFFFFF);
                break;
        }
    }

    /**
     * Holds the views of one lap row; bind and setupMenuButtons both run on every bind, so each
     * must set every view it touches back to a known state.
     */
    class SectionViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView tvSerialNum;
        TextView tvTimeStamp;
        TextView tvDuration;
        TextView tvSpeed;
        TextView tvDelta;

        TextView btnSplit;
        TextView btnUnsplit;
        TextView btnRemove;
        TextView btnRestore;
        TextView btnIgnore;
        View contentLayout;

        SectionViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            tvSerialNum = itemView.findViewById(R.id.tv_serial_num);
            tvTimeStamp = itemView.findViewById(R.id.tv_time_stamp);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvSpeed = itemView.findViewById(R.id.tv_speed);
            tvDelta = itemView.findViewById(R.id.tv_delta);

            btnSplit = itemView.findViewById(R.id.btn_split);
            btnUnsplit = itemView.findViewById(R.id.btn_unsplit);
            btnRemove = itemView.findViewById(R.id.btn_remove);
            btnRestore = itemView.findViewById(R.id.btn_restore);
            btnIgnore = itemView.findViewById(R.id.btn_ignore);
            contentLayout = itemView.findViewById(R.id.content_layout);
        }

        /**
         * Fills the row for section and row: serial number, then either free practice time with
         * delta or time with duration, then speed and background. Only the free practice branch
         * depends on session data.
         */
        void bind(RTHistoryLapSegment seg, int section, int row, List<RTHistoryLapSegment> sections, int totalLapsCount, boolean isFreePractice, int topRank) {
            // A recycled row may still have its swipe menu open from the item it showed before.
            if (swipeLayout != null) {
                swipeLayout.closeDeleteMenu();
            }
            
            RTHistoryLapSegment displaySeg = seg;
            if (seg.getChildren() != null && !seg.getChildren().isEmpty()) {
                displaySeg = getChildAtDisplayRow(seg, row);
            }
            
            // A parent whose display row resolves to no child falls back to placeholder text.
            if (displaySeg == null) {
                resetViews();
                return;
            }
            
            boolean isLastLap = HistoryLapSegmentAdapter.this.isLastLap(section, row, sections);
            boolean nextLapRemoved = HistoryLapSegmentAdapter.this.isNextLapRemoved(section, row, sections);

            // Ignored and removed state are read from the section, not the child, so all rows of a
            // parent share them.
            boolean isIgnored = seg.isIgnored();
            boolean isValidLap = !seg.isRemoved() && !isIgnored;
            
            // A lap whose start and end are both zero has no times and gets no duration or speed.
            boolean isInvalidLap = displaySeg.getStartTime() == displaySeg.getEndTime() && displaySeg.getEndTime() == 0L;
            

            // Free Practice时间分段逻辑：不在绑定时修改数据
            // 分段显示和序号重新计算在Adapter中动态计算，不修改sections数据

            if (!isFreePractice) {
                // Rows are numbered downward: total valid rows minus one minus the valid rows in
                // earlier sections minus the row. For example 4 valid rows, 2 of them before this
                // section, row 0 gives 1, and the final row gets 0.
                if (seg.isIgnored()) {
                    tvSerialNum.setText("-");
                } else {
                    int validRowsBeforeSection = countValidRowsBeforeSection(sections, section);
                    int totalValidRows = countValidLapsForSerialNumber(sections);
                    int serialCount = totalValidRows - 1 - validRowsBeforeSection - row;
                    tvSerialNum.setText(String.valueOf(serialCount));
                }
            } else if (isFreePractice) {
                if (seg.isIgnored()) {
                    tvSerialNum.setText("-");
                } else {
                    int serialNumber = calculateFreePracticeSerialNumber(section, row, sections);
                    tvSerialNum.setText(String.valueOf(serialNumber));
                }
            }

            // Plain layout numbers are green and free practice numbers white.
            tvSerialNum.setTextColor(isFreePractice ? 0xFFFFFFFF : Utils.getContext().getColor(R.color.rt_green_color));

            // The end time is shown first; several branches below overwrite it with a lap time or
            // dashes.
            long timeStampValue = displaySeg.getEndTime();
            tvTimeStamp.setText(TimeUtils.formatTimeFrom10ms(timeStampValue));

            long displayDuration = 0;
            long speedTime = 0;
            
            // Duration and speed stay 0 for the last lap, a lap without times, and removed or
            // ignored sections.
            if (!isLastLap && !isInvalidLap && isValidLap) {
                if (seg.getChildren() != null && !seg.getChildren().isEmpty()) {
                    displayDuration = getLapDuration(seg, row);
                    speedTime = getSpeedDuration(seg);
                } else {
                    displayDuration = getLapDuration(seg, row);
                    speedTime = getSpeedDuration(seg);
                }
            }

            // In free practice the time view carries the lap time and the delta view replaces the
            // duration view.
            if (isFreePractice) {
                tvDuration.setVisibility(View.GONE);
                tvDelta.setVisibility(View.VISIBLE);

                int serialNumber = calculateFreePracticeSerialNumber(section, row, sections);
                // Serial 0 is the first lap of its session, which has no earlier lap to compare
                // against.
                boolean isFirstValidLap = !seg.isIgnored() && !isInvalidLap && serialNumber == 0;

                long previousDuration = findPreviousLapDuration10ms(section, row, sections);

                if (isLastLap) {
                    tvTimeStamp.setText("--");
                    tvTimeStamp.setTextColor(0xFFFFFFFF);

                    tvSpeed.setText("--");
                    tvDelta.setText("--");
                    tvDelta.setTextColor(0xFFFFFFFF);
                } else if (isFirstValidLap) {
                    tvTimeStamp.setText("--");
                    tvTimeStamp.setTextColor(0xFFFFFFFF);
                    tvDelta.setText("--");

                    tvSpeed.setText("--");
                    tvDelta.setTextColor(0xFFFFFFFF);
                } else {
                    tvTimeStamp.setText(TimeUtils.formatTimeFrom10ms(displayDuration));
                    applyTop3Color(tvTimeStamp, topRank);

                    tvSpeed.setText(calculateSpeed(speedTime));
                    tvSpeed.setTextColor(0xFFFFFFFF);

                    String diffText = formatDiffVsPrevious(displayDuration, previousDuration);
                    int diffColor = 0xFFFFFFFF;
                    tvDelta.setText(diffText);
                    tvDelta.setTextColor(diffColor);
                }

                // A grey background on the time marks a lap whose next lap is removed.
                if (nextLapRemoved && !isLastLap && !isFirstValidLap) {
                    tvTimeStamp.setBackgroundColor(Color.parseColor("#555555"));
                } else {
                    tvTimeStamp.setBackgroundColor(Color.TRANSPARENT);
                }
                tvDelta.setBackgroundColor(Color.TRANSPARENT);
            } else {
                tvDuration.setVisibility(View.VISIBLE);
                tvDelta.setVisibility(View.GONE);

                // Plain layout: the time column keeps the end time and the duration column carries
                // the lap time.
                if (isLastLap) {
                    tvDuration.setText("--");
                    tvSpeed.setText("--");
                    tvDuration.setTextColor(0xFFFFFFFF);
                    tvDuration.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    tvDuration.setText(TimeUtils.formatTimeFrom10ms(displayDuration));

                    tvSpeed.setText(calculateSpeed(speedTime));
                    applyTop3Color(tvDuration, topRank);

                    if (nextLapRemoved) {
                        tvDuration.setBackgroundColor(Color.parseColor("#555555"));
                    } else {
                        tvDuration.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }

            // Ignored rows get a translucent white tint; otherwise the background is set again so
            // a recycled row loses any tint.
            if (isIgnored) {
                int backgroundColor = Color.argb(0x33, 0xFF, 0xFF, 0xFF);
                contentLayout.setBackgroundColor(backgroundColor);
            } else {
                if (!isFreePractice) {
                    contentLayout.setBackgroundResource(R.color.rt_item_color);
                } else {
                    contentLayout.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }

        /**
         * Counts the valid laps of later sections in the same session; a parent adds its visible
         * children after this row, visible count minus one minus row. For example 3 later laps and
         * row 1 of a parent with 4 visible children give 3 + 2 = 5; a childless section gets 3.
         */
        private int calculateFreePracticeSerialNumber(int section, int row, List<RTHistoryLapSegment> sections) {
            int sessionId = getSessionId(section);

            // For single-lap entries (e.g. PA -> Lap), the section row should not be counted extra.
            int count = 0;
            for (int i = section + 1; i < sections.size(); i++) {
                // getSessionId runs its fallback loop for each section when no cached ids exist,
                // so this count costs a scan of the list per later section.
                if (getSessionId(i) == sessionId) {
                    RTHistoryLapSegment s = sections.get(i);
                    if (s.isRemoved() || s.isIgnored()) {
                        continue;
                    }

                    if (s.getChildren() != null && !s.getChildren().isEmpty()) {
                        count += FpLapItem.countVisibleChildren(s);
                    } else {
                        count++;
                    }
                }
            }

            RTHistoryLapSegment currentParent = sections.get(section);
            if (currentParent.getChildren() != null && !currentParent.getChildren().isEmpty()) {
                count += FpLapItem.countVisibleChildren(currentParent) - 1 - row;
            }
            return count;
        }

        /**
         * Delta against the previous lap in 10 ms units: no lap time gives "-", a negative
         * previous time counts as 0, equal times give "0.00" and a faster lap gets a leading minus
         * sign. For example 3250 against 3300 gives "-" plus the format of 50.
         */
        private String formatDiffVsPrevious(long durationMs, long previousDurationMs) {
            if (durationMs <= 0) return "-";
            long diff = durationMs - Math.max(0, previousDurationMs);
            if (diff == 0) return "0.00";
            if (diff < 0) {
                return "-" + TimeUtils.formatTimeFrom10ms(-diff);
            }

            return TimeUtils.formatTimeFrom10ms(diff);
        }

        /**
         * Looks up the lap time of the lap numbered one below this row in the same session by
         * recomputing the serial of each row in the session until one matches.
         */
        private long findPreviousLapDuration10ms(int section, int row, List<RTHistoryLapSegment> sections) {
            int currentSerial = calculateFreePracticeSerialNumber(section, row, sections);
            // Serial 1 follows the first lap, which has no shown time, so 0 is returned and the
            // delta equals the whole lap time.
            if (currentSerial <= 1) return 0;

            int targetSerial = currentSerial - 1;
            int sessionId = getSessionId(section);

            for (int i = 0; i < sections.size(); i++) {
                if (getSessionId(i) != sessionId) {
                    continue;
                }
                RTHistoryLapSegment parent = sections.get(i);
                if (parent == null || parent.isRemoved() || parent.isIgnored()) {
                    continue;
                }

                int lapCount = (parent.getChildren() != null && !parent.getChildren().isEmpty())
                        ? FpLapItem.countVisibleChildren(parent)
                        : 1;
                for (int j = 0; j < lapCount; j++) {
                    int serial = calculateFreePracticeSerialNumber(i, j, sections);
                    if (serial == targetSerial) {
                        long duration10ms = HistoryLapSegmentAdapter.this.getLapDuration(parent, j);
                        return duration10ms > 0 ? duration10ms : 0;
                    }
                }
            }
            return 0;
        }

        /**
         * Placeholder state for a row with no child to show, with the plain layout's column
         * visibility.
         */
        private void resetViews() {
            tvSerialNum.setText("?");
            tvTimeStamp.setText("--");
            tvSpeed.setText("--");
            tvDelta.setText("--");
            tvDuration.setVisibility(View.VISIBLE);
            tvDelta.setVisibility(View.GONE);
            tvDuration.setText("--");
            tvDuration.setBackgroundColor(Color.TRANSPARENT);
            if (contentLayout != null) {
                contentLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        /**
         * Chooses which swipe buttons a row shows and wires one shared click handler to them;
         * buttons are hidden first because views are recycled.
         */
        void setupMenuButtons(int section, int row, RTHistoryLapSegment seg,
                              List<RTHistoryLapSegment> sections, OnLapSegmentActionListener listener) {
            hideAllButtons();
            
            if (swipeLayout == null) return;
            
            boolean isLastSection = (section == sections.size() - 1);
            // The last section cannot be swiped open, though its buttons are still prepared below.
            swipeLayout.setSwipeEnable(!isLastSection);

            // The handler compares the clicked view with the holder's buttons, so it acts on the
            // section, row and segment captured at this bind.
            View.OnClickListener clickListener = v -> {
                if (listener == null) return;
                
                if (v == btnSplit) {
                    listener.onAction(section, row, ACTION_SPLIT);
                } else if (v == btnUnsplit) {
                    listener.onAction(section, row, ACTION_UNSPLIT);
                } else if (v == btnRemove) {
                    listener.onAction(section, row, ACTION_REMOVE);
                } else if (v == btnRestore) {
                    if (seg.isIgnored()) {
                        listener.onAction(section, row, ACTION_UNIGNORE);
                    } else {
                        // The restore button only shows here when the next lap is removed, so the
                        // action is sent for the next section that is not ignored and not for this
                        // row. An ignored row sends ACTION_UNIGNORE for itself instead.
                        int target = section + 1;
                        while (target < sections.size() - 1 && sections.get(target).isIgnored()) {
                            target++;
                        }
                        listener.onAction(target, row, ACTION_RESTORE);
                    }
                } else if (v == btnIgnore) {
                    listener.onAction(section, row, ACTION_IGNORE);
                }
                // The menu is closed after a button is handled, including when no listener is set.
                if (swipeLayout != null) {
                    swipeLayout.closeDeleteMenu();
                }
            };

            // The first row of a parent offers split and unsplit, its other rows offer only
            // remove.
            if (seg.getChildren() != null && !seg.getChildren().isEmpty()) {
                if (row == 0) {
                    btnUnsplit.setVisibility(View.VISIBLE);
                    btnSplit.setVisibility(View.VISIBLE);
                    btnUnsplit.setOnClickListener(clickListener);
                    btnSplit.setOnClickListener(clickListener);
                    if (swipeLayout != null) swipeLayout.refreshMenuWidth();
                } else {
                    btnRemove.setVisibility(View.VISIBLE);
                    btnRemove.setOnClickListener(clickListener);
                    if (swipeLayout != null) swipeLayout.refreshMenuWidth();
                }
            } else {
                // An ignored childless lap offers only restore, which the handler turns into
                // ACTION_UNIGNORE.
                if (seg.isIgnored()) {
                    btnRestore.setVisibility(View.VISIBLE);
                    btnRestore.setText(com.lorririx.library.R.string.restore);
                    btnRestore.setOnClickListener(clickListener);
                    if (swipeLayout != null) swipeLayout.refreshMenuWidth();
                } else {
                    // When the next lap is removed, remove and restore are offered; otherwise
                    // split, remove and ignore.
                    if (HistoryLapSegmentAdapter.this.isNextLapRemoved(section, row, sections)) {
                        btnRemove.setVisibility(View.VISIBLE);
                        btnRestore.setVisibility(View.VISIBLE);
                        btnRemove.setOnClickListener(clickListener);
                        btnRestore.setOnClickListener(clickListener);
                    } else {
                        btnSplit.setVisibility(View.VISIBLE);
                        btnRemove.setVisibility(View.VISIBLE);
                        btnIgnore.setVisibility(View.VISIBLE);
                        btnSplit.setOnClickListener(clickListener);
                        btnRemove.setOnClickListener(clickListener);
                        btnIgnore.setOnClickListener(clickListener);
                    }
                    // The menu width is recomputed after the visible buttons change so the swipe
                    // distance fits them.
                    if (swipeLayout != null) swipeLayout.refreshMenuWidth();
                }
            }
        }

        /**
         * Null checks allow a layout without some of these button views.
         */
        private void hideAllButtons() {
            if (btnSplit != null) btnSplit.setVisibility(View.GONE);
            if (btnUnsplit != null) btnUnsplit.setVisibility(View.GONE);
            if (btnRemove != null) btnRemove.setVisibility(View.GONE);
            if (btnRestore != null) btnRestore.setVisibility(View.GONE);
            if (btnIgnore != null) btnIgnore.setVisibility(View.GONE);
        }
    }
}
