/*
 * Holds one page of the message centre: each entry has an id, a title, a status line and the
 * recovery order it concerns, whose booking slot and accept time stay preformatted text.
 */
package com.ixlevio.entity;

import java.util.List;

/**
 * A page of the message centre (getMessageList).
 */
public class MessageListResponseData {

    /**
     * list : [{"id":4,"title":"订单通知","status_msg":"回收员已接单","recovery_order":{"booktime":"2020年06月01日 11:00-13:00","accept_time":"2020-06-01 10:02"}}]
     */

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        private int id;
        private String title;
        private String status_msg;
        /**
         * A nested object in the reply; its booktime is already a display string such as
         * 2020年06月01日 11:00-13:00, so no date parsing happens here.
         */
        private RecoveryOrderDTO recovery_order;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Getters use camelCase while the fields keep the reply's snake_case keys, so renaming a
         * field would stop it from being filled.
         */
        public String getStatusMsg() {
            return status_msg;
        }

        public RecoveryOrderDTO getRecoveryOrder() {
            return recovery_order;
        }

        /**
         * The booking the message is about.
         */
        public static class RecoveryOrderDTO {

            private String booktime;
            private String accept_time;

            public String getBooktime() {
                return booktime;
            }

            public String getAcceptTime() {
                return accept_time;
            }
        }
    }
}
