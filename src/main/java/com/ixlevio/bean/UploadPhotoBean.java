/*
 * Image recognition reply: a log id, result_num and a list of guesses, each with a score, a
 * category root and a keyword.
 */
package com.ixlevio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 识别图片返回实体类
 */
public class UploadPhotoBean implements Serializable {


    /**
     * log_id : 9189358433326535803
     * result_num : 2
     * result : [{"score":0.91464549303055,"root":"生活用品-其它","keyword":"插座排插"},{"score":0.042748288810253,"root":"植物-其它","keyword":"盆栽"}]
     */

    public long log_id;
    public int result_num;
    public List<ResultBean> result;

    /**
     * One guess; score is a double, e.g. 0.91 for the first sample entry against 0.04 for the
     * second.
     */
    public static class ResultBean implements Serializable{
        /**
         * score : 0.91464549303055
         * root : 生活用品-其它
         * keyword : 插座排插
         */

        public double score;
        public String root;
        public String keyword;
    }
}
