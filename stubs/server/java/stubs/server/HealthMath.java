// Stand-in for the backend's computations (part of the backend stand-in, see BackendServer).
// Blood pressure / blood sugar: a stand-in for the vendor's waveform model, NOT a medical
// estimate. Each usable sample line ("red:" followed by digits) gives s = the sum of its decimal
// digits; m = the rounded mean of s over all usable lines. Then
//   sbp = 100 + m % 40, dbp = 60 + m % 30 (mmHg), mean_mmol_l = 4.0 + (m % 40) / 10.
// No usable line gives the "calculation error" answer. Sleep: stages from the stored records'
// sleepType (1 awake, 2 light, 3 deep, 4 REM; 0 off-wrist is skipped), rules as below.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.imageio.ImageIO;

final class HealthMath {

    /** The night of day D is [D-1 18:00, D 18:00) local time (for the batch route). */
    static final int NIGHT_START_HOUR = 18;
    private static final long JOIN_GAP = 15 * 60, AWAKE_MAX = 90 * 60, MIN_SLEEP = 3600;

    private HealthMath() {
    }

    static long[] nightWindow(String day) throws ParseException {
        long midnight = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(day).getTime() / 1000;
        long end = midnight + NIGHT_START_HOUR * 3600L;
        return new long[]{end - 24 * 3600L, end - 1};
    }

    /**
     * Main sleep segment of the night: it starts at a sleep record; records further apart than
     * 15 min, or an awake run longer than 90 min, end it; trailing awake records are dropped. The
     * segment with the most sleep wins if it has at least 1 h. Each interval between consecutive
     * records counts for the later record's stage. Score = 60·min(1, sleep/7h) + 25·min(1,
     * deep share/0.2) + 15·min(1, REM share/0.2) − 5 per wake-up, within 0..100.
     */
    static JsonObject sleep(List<JsonObject> recs) {
        List<JsonObject> best = new ArrayList<>();
        long[] bestSt = new long[5];
        List<JsonObject> cur = new ArrayList<>();
        long awakeStart = -1;
        for (int i = 0; i <= recs.size(); i++) {
            JsonObject r = i < recs.size() ? recs.get(i) : null;
            long t = r == null ? 0 : BackendServer.lng(r, "time", 0);
            int s = r == null ? 0 : (int) BackendServer.lng(r, "sleepType", 0);
            if (r != null && s == 0) {
                continue;
            }
            boolean close = r == null || (!cur.isEmpty() && t - time(cur.get(cur.size() - 1)) > JOIN_GAP);
            if (!close && s == 1 && !cur.isEmpty()) {
                if (awakeStart < 0) {
                    awakeStart = t;
                }
                close = t - awakeStart > AWAKE_MAX;
            }
            if (close) {
                while (!cur.isEmpty() && type(cur.get(cur.size() - 1)) == 1) {
                    cur.remove(cur.size() - 1);
                }
                long[] st = stages(cur);
                if (st[0] >= MIN_SLEEP && st[0] > bestSt[0]) {
                    best = new ArrayList<>(cur);
                    bestSt = st;
                }
                cur.clear();
                awakeStart = -1;
            }
            if (r == null || (cur.isEmpty() && s == 1)) {
                continue;
            }
            if (s > 1) {
                awakeStart = -1;
            }
            cur.add(r);
        }
        long sleep = bestSt[0], deep = bestSt[1], light = bestSt[2], rem = bestSt[3], awake = bestSt[4];
        int wakeups = 0;
        for (int i = 1; i < best.size(); i++) {
            if (type(best.get(i)) == 1 && type(best.get(i - 1)) != 1) {
                wakeups++;
            }
        }
        long start = best.isEmpty() ? 0 : time(best.get(0));
        long end = best.isEmpty() ? 0 : time(best.get(best.size() - 1));
        int score = 0;
        if (sleep > 0) {
            score = (int) Math.round(60 * Math.min(1, sleep / 25200.0) + 25 * Math.min(1, deep / (double) sleep / 0.2)
                    + 15 * Math.min(1, rem / (double) sleep / 0.2)) - 5 * wakeups;
            score = Math.max(0, Math.min(100, score));
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : best) {
            list.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("sleepDataBeanList", list);
        o.addProperty("startTime", start);
        o.addProperty("endTime", end);
        o.addProperty("sleepTime", sleep);
        o.addProperty("deepTime", deep);
        o.addProperty("lowTime", light);
        o.addProperty("ydTime", rem);
        o.addProperty("qxTime", awake);
        o.addProperty("seconds", sleep);
        o.addProperty("hours", (int) (sleep / 3600));
        o.addProperty("minutes", (int) (sleep % 3600 / 60));
        o.addProperty("sjTime", end - start);
        o.addProperty("xiaolv", end > start ? sleep / (double) (end - start) : 0);
        o.addProperty("shenshui", sleep > 0 ? deep / (double) sleep : 0);
        o.addProperty("score", score);
        o.addProperty("wakeupCount", wakeups);
        o.addProperty("tips", "");
        return o;
    }

    /** {sleep, deep, light, REM, awake} seconds. */
    private static long[] stages(List<JsonObject> seg) {
        long[] st = new long[5];
        for (int i = 1; i < seg.size(); i++) {
            long d = time(seg.get(i)) - time(seg.get(i - 1));
            int s = type(seg.get(i));
            int idx = s == 3 ? 1 : s == 2 ? 2 : s == 4 ? 3 : 4;
            st[idx] += d;
        }
        st[0] = st[1] + st[2] + st[3];
        return st;
    }

    private static long time(JsonObject r) {
        return BackendServer.lng(r, "time", 0);
    }

    private static int type(JsonObject r) {
        return (int) BackendServer.lng(r, "sleepType", 0);
    }

    /** Summary lines from the posted night (minutes; awake = wake-up count); Chinese for cn/tw. */
    static List<String> summary(String lang, long awake, double deep, double shallow, double total) {
        boolean zh = "cn".equals(lang) || "tw".equals(lang) || "zh".equals(lang);
        List<String> out = new ArrayList<>();
        if (total <= 0) {
            out.add(zh ? "昨晚没有记录到睡眠。" : "No sleep was recorded for this night.");
            return out;
        }
        int h = (int) (total / 60), m = (int) Math.round(total % 60);
        String len = total < 420 ? (zh ? "少于成人建议的7-9小时。" : "less than the 7-9 hours adults need.")
                : total > 540 ? (zh ? "多于通常的7-9小时。" : "more than the usual 7-9 hours.")
                : (zh ? "在建议的7-9小时之内。" : "within the recommended 7-9 hours.");
        out.add(zh ? String.format(Locale.ROOT, "睡眠时长%d小时%d分钟，%s", h, m, len)
                : String.format(Locale.ROOT, "You slept %dh %dmin, %s", h, m, len));
        int deepPct = (int) Math.round(deep * 100 / total);
        int lightPct = (int) Math.round(shallow * 100 / total);
        if (zh) {
            out.add(String.format(Locale.ROOT, "深睡占%d%%，浅睡占%d%%，", deepPct, lightPct)
                    + (deepPct < 15 ? "深睡偏少，建议规律作息、睡前少饮咖啡。" : "深睡比例正常。"));
            out.add(String.format(Locale.ROOT, "夜间醒来%d次，", awake) + (awake >= 3 ? "建议保持卧室安静、黑暗。" : "睡眠较为平稳。"));
        } else {
            out.add(String.format(Locale.ROOT, "Deep sleep %d%%, light sleep %d%%: ", deepPct, lightPct)
                    + (deepPct < 15 ? "deep sleep is low; a regular bedtime and less evening caffeine can help." : "deep sleep is in the normal range."));
            out.add(String.format(Locale.ROOT, "You woke up %d times: ", awake)
                    + (awake >= 3 ? "keep the bedroom quiet and dark." : "a calm night."));
        }
        return out;
    }

    /** See the top of this file; null when no sample line is usable. */
    static JsonObject fromWaveform(String wave, boolean pressure) {
        long sum = 0;
        int n = 0;
        for (String line : wave.split("[\\r\\n]+")) {
            String l = line.trim();
            if (l.startsWith("red:") && l.substring(4).matches("[-0-9]*[0-9][-0-9]*")) {
                for (char c : l.substring(4).toCharArray()) {
                    if (c != '-') {
                        sum += c - '0';
                    }
                }
                n++;
            }
        }
        if (n == 0) {
            return null;
        }
        long m = Math.round(sum / (double) n);
        JsonObject o = new JsonObject();
        if (pressure) {
            o.addProperty("sbp", String.valueOf(100 + m % 40));
            o.addProperty("dbp", String.valueOf(60 + m % 30));
        } else {
            o.addProperty("mean_mmol_l", String.format(Locale.ROOT, "%.1f", 4.0 + (m % 40) / 10.0));
        }
        return o;
    }

    /** Undoes the SDK's compression: Base64 of gzip or zlib data, or plain text as sent. */
    static String inflate(String s) {
        byte[] raw;
        try {
            raw = Base64.getDecoder().decode(s.replaceAll("\\s", ""));
        } catch (IllegalArgumentException notBase64) {
            raw = s.getBytes(StandardCharsets.ISO_8859_1);
        }
        for (int kind = 0; kind < 2; kind++) {
            try (InputStream in = kind == 0 ? new GZIPInputStream(new ByteArrayInputStream(raw))
                    : new InflaterInputStream(new ByteArrayInputStream(raw))) {
                return new String(BackendServer.readAll(in), StandardCharsets.UTF_8);
            } catch (IOException notThisKind) {
                // try the next one
            }
        }
        String text = new String(raw, StandardCharsets.UTF_8);
        return text.contains("red:") ? text : s;
    }

    /** Compares dotted versions by their numbers: "2.0.10" > "2.0.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("^\\D+", "").split("\\D+"), y = b.replaceAll("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /** A PNG of the digits drawn as seven-segment figures (no fonts needed), with noise lines. */
    static byte[] digitsPng(String digits) throws IOException {
        int[] masks = {63, 6, 91, 79, 102, 109, 125, 7, 127, 111};
        int w = 18, h = 32, t = 3, y0 = 6;
        BufferedImage img = new BufferedImage(12 + digits.length() * 26, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(30, 60, 120));
        for (int i = 0; i < digits.length(); i++) {
            int x0 = 8 + i * 26;
            int mk = Character.isDigit(digits.charAt(i)) ? masks[digits.charAt(i) - '0'] : 64;
            int[][] seg = {{x0, y0, w, t}, {x0 + w - t, y0, t, h / 2}, {x0 + w - t, y0 + h / 2, t, h / 2},
                    {x0, y0 + h - t, w, t}, {x0, y0 + h / 2, t, h / 2}, {x0, y0, t, h / 2}, {x0, y0 + h / 2 - 1, w, t}};
            for (int k = 0; k < 7; k++) {
                if ((mk >> k & 1) == 1) {
                    g.fillRect(seg[k][0], seg[k][1], seg[k][2], seg[k][3]);
                }
            }
        }
        Random r = new Random(digits.hashCode());
        g.setColor(Color.GRAY);
        for (int i = 0; i < 4; i++) {
            g.drawLine(r.nextInt(img.getWidth()), r.nextInt(44), r.nextInt(img.getWidth()), r.nextInt(44));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
