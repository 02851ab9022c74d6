/*
 * Miscellaneous helpers: number formatting with BigDecimal, restarting or exiting the process, a
 * version comparison, and saving a Bitmap as a JPEG file. reStart and exitApp end with
 * System.exit, so nothing after them runs; reStart first schedules MainActivity through
 * AlarmManager so the app comes back after the process dies.
 */
package com.ixlevio.utis;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.ixlevio.App;
import com.ixlevio.main.MainActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Tool {

    public static void Log(String str) {
    }

    public static void Log2(String str) {
    }

    public static String stringFormat(String formatStr, String val) {
        // A format that does not fit a String argument, such as a %d pattern, throws and is
        // caught, so the empty result is returned.
        String result = "";
        try {
            result = String.format(formatStr, val);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static String formatNumber(Object value, int place) {
        BigDecimal num = null;
        if (value != null) {
            try {
                // The value's toString must parse as a double; null returns "" and unparseable
                // text returns "0". For example "3.14159" with place 2 gives "3.14", and "5" gives
                // "5.00".
                double dNum = Double.parseDouble(value.toString());
                // BigDecimal.valueOf uses the double's shortest decimal form, so 2.675 rounds
                // to 2.68.
                num = BigDecimal.valueOf(dNum).setScale(place, RoundingMode.HALF_UP);
                value = num.toString();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "0";
            }
            return value.toString();
        } else {
            return "";
        }
    }

    public static void reStart() {
        Intent intent = new Intent(App.getAppContext(), MainActivity.class);
        // FLAG_CANCEL_CURRENT replaces any pending intent with the same request code, so repeated
        // restarts leave a single pending alarm.
        PendingIntent restartIntent = PendingIntent.getActivity(App.getAppContext(), 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) App.getAppContext().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent); // 100毫秒后重启应用
        System.exit(0);
    }

    //杀掉Application进程
    public static void exitApp() {
        ActivityManager.finishAllAcvitity();
        System.exit(0);
    }


    public static String getStandNumber(Object value) {
        BigDecimal num = null;
        if (value != null) {
            try {
                double dNum = Double.parseDouble(value.toString());
                // Only positive values with a fraction keep two decimals, so 2.5 gives "2.50".
                // Whole numbers drop the decimal point, so 4.0 gives "4". A negative fraction has
                // a negative remainder and falls through to FLOOR, so -2.5 gives "-3".
                if (dNum % 1 > 0) {
                    num = BigDecimal.valueOf(dNum).setScale(2, RoundingMode.HALF_UP);
                } else {
                    num = new BigDecimal(dNum).setScale(0, RoundingMode.FLOOR);
                }
                value = num.toString();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "0";
            }
            return value.toString();
        } else {
            // A null value gives "0" here, where formatNumber gives "".
            return "0";
        }
    }


    /**
     * 检查版本更新
     *
     * @param newVerCode 新版本号
     * @return true:需要更新；false:不需要更新
     */
    public static boolean checkVersion(int newVerCode) {
        // True only when the new code is strictly greater than the installed one; an equal code
        // means no update.
        return newVerCode > DeviceUtil.getPackageVersionCode();
    }

    /**
     * 保存bitmap到本地,保存

     * @param b 图片Bitmap位图数据
     * @param file 图片保存路径
     */
    public static File savBitmap(Bitmap b,String file) {
        File f = null;
        try {
            // A null or empty path falls back to the fixed name from getCaptureFile, so each such
            // save overwrites the previous one.
            if(TextUtils.isEmpty(file)){
                f = getCaptureFile(Environment.DIRECTORY_DCIM, ".jpg");
            }else {
                f = new File(file);
            }
            if (f == null) {
                return null;
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
            try {
                // Quality 100 is the highest JPEG setting. The finally closes the stream on both
                // the success and the failure path, and failures to open the file reach the outer
                // catch and return null.
                b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                bos.close();
            }
            return f;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final File getCaptureFile(final String type, final String ext) {
        final File dir = new File(Environment.getExternalStoragePublicDirectory(type), "face_icn");
        dir.mkdirs();
        // mkdirs's result is ignored; canWrite decides, and the method returns null when the
        // directory is missing or not writable.
        if (dir.canWrite()) {
            return new File(dir, "face" + ext);
        }
        return null;
    }

}
