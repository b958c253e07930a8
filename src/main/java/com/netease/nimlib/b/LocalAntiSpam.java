/*
 * Loads a JSON word list from a file and checks text against it. loadThesaurus reads the whole
 * file and turns each entry of its "thesaurus" array into a Thesaurus. buildCheckers then pools
 * their keys by operate value 1, 2 or 3 and makes one checker for each distinct operate. check
 * waits up to 100 ms for a load still in progress, then asks the checkers in order. All state is
 * static and is cleared at the start of each load.
 */
package com.netease.nimlib.b;

import com.netease.nimlib.k.b;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONArray;
import org.json.JSONObject;

public final class LocalAntiSpam {
    private static List<a> checkers = new ArrayList<>();
    private static List<Thesaurus> thesauruses = new ArrayList<>();
    private static boolean loaded = false;
    private static CountDownLatch loadLatch;
    private static long startTime;

    public static void loadThesaurus(File file) {
        // The latch is created before the lists are cleared, so check calls that arrive during the
        // load wait on it.
        loadLatch = new CountDownLatch(1);
        checkers.clear();
        thesauruses.clear();
        startTime = System.currentTimeMillis();
        String str = "";
        StringBuffer buffer = new StringBuffer();
        try {
            FileReader fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            // Lines are joined with no separator, so the whole file is parsed as a single JSON
            // string.
            while ((str = bufferedReader.readLine()) != null) {
                buffer.append(str);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the file cannot be read, buffer is empty or partial, and the parse below throws and
        // returns.
        str = buffer.toString();

        try {
            JSONObject js = new JSONObject(str);
            JSONArray thesJsonArray = js.optJSONArray("thesaurus");
            if (thesJsonArray == null) {
                // Returning here, or on a parse error, skips buildCheckers. The latch is then
                // never counted down and checkers stays empty.
                return;
            }
            for (int i=0;i<thesJsonArray.length();i++) {
                JSONObject thesJson = thesJsonArray.optJSONObject(i);
                if (thesJson != null) {
                    Thesaurus thesaurus = new Thesaurus(thesJson);
                    thesauruses.add(thesaurus);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        buildCheckers();
    }

    private static void buildCheckers() {
        List<Thesaurus.ThesaurusKey> typeOneKeys = new ArrayList<>();
        List<Thesaurus.ThesaurusKey> typeTwoKeys = new ArrayList<>();
        List<Thesaurus.ThesaurusKey> typeThreeKeys = new ArrayList<>();
        List<Integer> operates = new ArrayList<>();
        // Keys are pooled by each key's own operate across all thesauri. operates collects each
        // thesaurus operate once, in first-seen order, so thesauri with 2, 1, 2 give [2, 1].
        for(Thesaurus thesaurus :thesauruses) {
            typeOneKeys.addAll(thesaurus.getTypeOneKeys());
            typeTwoKeys.addAll(thesaurus.getTypeTwoKeys());
            typeThreeKeys.addAll(thesaurus.getTypeThreeKeys());
            if(!operates.contains(thesaurus.getOperate())) {
                operates.add(thesaurus.getOperate());
            }
        }
        // A checker exists only for operates 1 to 3 that some thesaurus declares. Pooled keys of
        // any other type are never used.
        for(Integer operate : operates) {
            if(operate ==1) {
                checkers.add(new a(operate, typeOneKeys));
            } else if(operate==2) {
                checkers.add(new a(operate, typeTwoKeys));
            } else if( operate ==3) {
                checkers.add(new a(operate, typeThreeKeys));
            }
        }
        loadLatch.countDown();
        loaded = true;
        b.A("load thesaurus cost time = " + (System.currentTimeMillis()-startTime));
    }

    public static LocalAntiSpamResult check(String seq, String replacement) {
        // wait briefly for a load still in progress
        if (!loaded && loadLatch != null) {
            try {
                // The wait is bounded, so after 100 ms check carries on with whatever checkers
                // exist, possibly none.
                loadLatch.await(100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // The first non-null result wins, so checker order, which is first-seen operate order,
        // decides which result is returned.
        for (a checker : checkers) {
            LocalAntiSpamResult result = checker.a(seq, replacement);
            if (result != null) {
                return result;
            }
        }

        // When no checker reports a hit, the result carries 0 and the original text unchanged.
        LocalAntiSpamResult result = new LocalAntiSpamResult(0, seq);
        return result;

    }

}
