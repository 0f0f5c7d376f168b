/*
 * Counts repeated camera frames by hashing each frame's YUV bytes into a hex key and grouping the
 * frames' display rotations under that key. recordFrame fills hashRecords, and getCounts,
 * getAllDuplicates, getSpacedDuplicates and toJson read it back as totals and groups, with
 * per-frame hashing time averaged by TimingStats. When setMaxAgeHours gets a positive value,
 * LoadTask reads earlier sessions' per-key counts from a file in the app files directory into
 * persistedRecords. getTotalCounts adds the current session to those counts, and saveAsync writes
 * them back; both file tasks run on the cached thread pool.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import ai.advance.sdk.SdkContext;

import android.content.Context;
import android.util.Pair;

import util.JsonUtil;
import util.TimingStats;

import io.sentry.instrumentation.file.SentryFileReader;
import io.sentry.instrumentation.file.SentryFileWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class FrameHashTracker {
    private static final String CACHE_FILE_NAME = LivenessJni.OOOOoooOOOOOO00("==gbvNnauUGbpZ2X0BncxxgcvNncuUGcpZ2X0Bnc");

    /**
     * Hex digest of a frame's YUV bytes mapped to the display rotation of each frame that produced
     * it; the list size is that digest's occurrence count.
     */
    private final ConcurrentHashMap<String, List<Integer>> hashRecords;
    /**
     * Session start time in milliseconds, as a string, mapped to that session's digest-to-count
     * map; this is the shape written to and read from the cache file.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, Integer>> persistedRecords;
    private final TimingStats timingStats;
    private final ExecutorService executor;
    /**
     * Key under which this session's counts are stored in persistedRecords and the file.
     */
    private final long startTimeMillis;
    private final StringBuilder hexBuilder;
    /**
     * Zero or below turns off loading, saving and getTotalCounts; a positive value is also the
     * oldest age, in hours, a loaded session may have.
     */
    private int maxAgeHours;

    /**
     * Reduces each list to its size, e.g. a key with rotations [0, 0, 90] becomes 3, the form
     * persistedRecords and the file hold.
     */
    private ConcurrentHashMap<String, Integer> copyCounts() {
        ConcurrentHashMap<String, Integer> copy = new ConcurrentHashMap<>();
        for (Map.Entry<String, List<Integer>> entry : hashRecords.entrySet()) {
            copy.put(entry.getKey(), entry.getValue().size());
        }
        return copy;
    }

    /**
     * Collects this session's counts, the all-sessions counts, the duplicate groups and how many
     * there are, and the average hashing time into one object; an exception is logged and the
     * object built so far is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray allDuplicates = getAllDuplicates();
            Pair<Integer, Integer> counts = getCounts();
            JsonUtil.put(json, LivenessJni.OOOOoooOOOOOO00("05WdvN2XsFGdvR3X0Bnc05WdvN2XsFGdvR3X0Bnc"), counts.first);
            JsonUtil.put(json, LivenessJni.OOOOoooOOOOOO00("==AduV3bj9VZ0F2YpxGc1R2X0BncxxAduV3cj9VZ0F2YpxGc1R2X0Bnc"), counts.second);

            Pair<Integer, Integer> totalCounts = getTotalCounts();
            JsonUtil.put(json, LivenessJni.OOOOoooOOOOOO00("==AcwF2X05WdvN2XsFGdvR3X0BncxxAcwF2X05WdvN2XsFGdvR3X0Bnc"), totalCounts.first);
            JsonUtil.put(json, LivenessJni.OOOOoooOOOOOO00("=AHch9FduV3bj9VZ0F2YpxGc1R2X0BncxAHch9FduV3cj9VZ0F2YpxGc1R2X0Bnc"), totalCounts.second);

            JsonUtil.put(json, LivenessJni.OOOOoooOOOOOO00("5FmcyF2X0Bnc5FmcyF2X0Bnc"), getAllDuplicates());
            JsonUtil.put(json, LivenessJni.OOOOoooOOOOOO00("=kXYyJXYfB3bvx2X0BncxkXYyJXYfB3cvx2X0Bnc"), allDuplicates);
            JsonUtil.put(json, LivenessJni.OOOOoooOOOOOO00("=Qnb192YfB3bvx2X0BncxQnc192YfB3cvx2X0Bnc"), allDuplicates.length());
            JsonUtil.put(json, LivenessJni.OOOOoooOOOOOO00("==Adz92Yfdmdh9lN1ITYoN3X0BncxxAdz92Yfdmdh9lN1ITYoN3X0Bnc"), getTimingAverage());
        } catch (Exception e) {
            TrackLog.logException(e);
        }
        return json;
    }

    /**
     * Replaces this session's snapshot under startTimeMillis, then sums every persisted session
     * with sumCounts, e.g. a loaded (10, 4) plus this session's (6, 2) gives (16, 6); (0, 0) when
     * persistence is off, (-1, -1) if anything throws.
     */
    public Pair<Integer, Integer> getTotalCounts() {
        if (maxAgeHours <= 0) return Pair.create(0, 0);
        try {
            persistedRecords.put(String.valueOf(startTimeMillis), copyCounts());
            int total = 0;
            int duplicates = 0;
            for (Map.Entry<String, ConcurrentHashMap<String, Integer>> entry : persistedRecords.entrySet()) {
                Pair<Integer, Integer> counts = sumCounts(entry.getValue());
                total += counts.first;
                duplicates += counts.second;
            }
            return Pair.create(total, duplicates);
        } catch (Throwable e) {
            TrackLog.logException(e);
        }
        return Pair.create(-1, -1);
    }

    /**
     * Hashes with the algorithm named by the LivenessJni.OOOOoooOOOOOO00 string, appends the
     * rotation under the hex key and records the elapsed milliseconds; failures are logged, not
     * thrown.
     */
    public void recordFrame(YuvFrame yuvFrame) {
        try {
            long startTime = System.currentTimeMillis();
            MessageDigest digest = MessageDigest.getInstance(LivenessJni.OOOOoooOOOOOO00("==gN1ITLBh0UxxgN1ITLBh0U"));
            byte[] hashBytes = digest.digest(yuvFrame.getYuvData());

            hexBuilder.setLength(0);
            for (byte b : hashBytes) {
                // Masking with 0xFF stops sign extension, so -1 gives ff rather than ffffffff, and
                // the zero pad turns 0x0A into 0a, so each byte takes exactly two characters.
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    hexBuilder.append('0');
                }
                hexBuilder.append(hex);
            }
            String hashKey = hexBuilder.toString();

            // The first frame with a digest creates a synchronized list; every frame, that first
            // one included, then adds one entry.
            if (!hashRecords.containsKey(hashKey)) {
                hashRecords.put(hashKey, Collections.synchronizedList(new ArrayList<Integer>()));
            }
            hashRecords.get(hashKey).add(yuvFrame.getDisplayRotation());

            int elapsed = (int) (System.currentTimeMillis() - startTime);
            timingStats.record(elapsed);
        } catch (Throwable e) {
            TrackLog.logException(e);
        }
    }


    /**
     * With consecutive true every stored value is kept; otherwise a value is kept only if it
     * exceeds the last kept one by more than one, starting from -2, e.g. [90, 90, 180] keeps [90,
     * 180], while [0, 0] keeps only [0] and is dropped since a group needs two entries.
     */
    private JSONArray buildDuplicateGroups(boolean consecutive) {
        try {
            JSONArray resultArray = new JSONArray();
            for (List<Integer> indices : hashRecords.values()) {
                if (indices.size() > 1) {
                    List<Integer> filteredIndices = new ArrayList<>();
                    int prevIndex = -2;
                    for (int index : indices) {
                        if (consecutive) {
                            // include all occurrences
                            filteredIndices.add(index);
                        } else if (index > prevIndex + 1) {
                            // only non-consecutive
                            filteredIndices.add(index);
                            prevIndex = index;
                        }
                    }
                    if (filteredIndices.size() > 1) {
                        resultArray.put(new JSONArray(filteredIndices));
                    }
                }
            }
            return resultArray;
        } catch (Throwable e) {
            TrackLog.logException(e);
            return new JSONArray();
        }
    }
    /**
     * Every count goes into the total, and only counts above one go into duplicates, e.g. 1, 3 and
     * 2 give (6, 5); null values are skipped.
     */
    private Pair<Integer, Integer> sumCounts(ConcurrentHashMap<String, Integer> records) {
        int total = 0;
        int duplicates = 0;
        for (Map.Entry<String, Integer> e : records.entrySet()) {
            Integer count = e.getValue();
            if (count != null) {
                total += count;
                if (count > 1) {
                    duplicates += count;
                }
            }
        }
        return Pair.create(total, duplicates);
    }

    /**
     * Also starts LoadTask, which replaces persistedRecords with the file's unexpired sessions;
     * nothing loads when hours is zero or less.
     */
    public void setMaxAgeHours(int hours) {
        this.maxAgeHours = hours;
        loadAsync();
    }

    private void loadAsync() {
        if (maxAgeHours <= 0) return;
        executor.execute(new LoadTask());
    }

    public JSONArray getAllDuplicates() {
        return buildDuplicateGroups(true);
    }

    public float getTimingAverage() {
        return timingStats.getAverage();
    }

    public JSONArray getSpacedDuplicates() {
        return buildDuplicateGroups(false);
    }

    public void saveAsync() {
        if (maxAgeHours <= 0) return;
        executor.execute(new SaveTask());
    }

    /**
     * The start time is taken once and keys this session for the tracker's whole life; maxAgeHours
     * starts at 0, so persistence stays off until setMaxAgeHours.
     */
    public FrameHashTracker() {
        this.hashRecords = new ConcurrentHashMap<>();
        this.persistedRecords = new ConcurrentHashMap<>();
        this.timingStats = new TimingStats();
        this.executor = Executors.newCachedThreadPool();
        this.startTimeMillis = System.currentTimeMillis();
        hexBuilder = new StringBuilder();
    }

    /**
     * Covers this session only, e.g. list sizes 1 and 3 give (4, 3); (-1, -1) if iteration throws.
     */
    public Pair<Integer, Integer> getCounts() {
        try {
            int total = 0;
            int duplicates = 0;
            for (List<Integer> records : hashRecords.values()) {
                total += records.size();
                if (records.size() > 1) {
                    duplicates += records.size();
                }
            }
            return Pair.create(total, duplicates);
        } catch (Throwable e) {
        }
        return Pair.create(-1, -1);
    }


    private class LoadTask implements Runnable {
        @Override
        public void run() {
            try {
                // Cleared first, so a missing context or file leaves no earlier sessions.
                persistedRecords.clear();
                Context context = SdkContext.getApplicationContext();
                if (context == null) return;

                File file = new File(context.getFilesDir(), CACHE_FILE_NAME);
                if (!file.exists()) return;

                StringBuilder jsonContent = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new SentryFileReader(file))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Lines are rejoined with this separator and parsed as one JSON object; a
                        // read error is logged and parsing uses whatever was read.
                        jsonContent.append(line).append(LivenessJni.OOOOoooOOOOOO00("=4GXx4GX"));
                    }
                } catch (Exception e) {
                    TrackLog.logException(e);
                }

                JSONObject rootJson = new JSONObject(jsonContent.toString());
                Iterator<String> keys = rootJson.keys();
                while (keys.hasNext()) {
                    String timestamp = keys.next();
                    // A non-numeric key throws to the outer catch, which stops the loop but keeps
                    // sessions already added.
                    long startTs = Long.parseLong(timestamp);
                    // The L suffix keeps the window in long arithmetic, e.g. 24 hours is
                    // 86,400,000 ms; older sessions are not loaded, so a later save leaves them
                    // out.
                    if (System.currentTimeMillis() - startTs > maxAgeHours * 3600000L) {
                        continue; // expired
                    }

                    JSONObject innerObj = rootJson.getJSONObject(timestamp);
                    ConcurrentHashMap<String, Integer> recordsMap = new ConcurrentHashMap<>();
                    Iterator<String> innerKeys = innerObj.keys();
                    while (innerKeys.hasNext()) {
                        String key = innerKeys.next();
                        recordsMap.put(key, innerObj.getInt(key));
                    }
                    persistedRecords.put(timestamp, recordsMap);
                }
            } catch (Throwable e) {
                TrackLog.logException(e);
            }
        }
    }

    private class SaveTask implements Runnable {
        @Override
        public void run() {
            try {
                String key = String.valueOf(startTimeMillis);
                // A snapshot already stored by getTotalCounts is kept as it is; then the whole map
                // overwrites the file, and any error is dropped silently.
                if (!persistedRecords.containsKey(key)) {
                    persistedRecords.put(key, copyCounts());
                }

                JSONObject rootJson = new JSONObject(persistedRecords);
                File file = new File(SdkContext.getApplicationContext().getFilesDir(), CACHE_FILE_NAME);

                try (Writer writer = new SentryFileWriter(file)) {
                    writer.write(rootJson.toString());
                } catch (IOException e) {
                }
            } catch (Throwable e) {
            }
        }
    }

}
