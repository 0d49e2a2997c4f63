/*
 * Callers fill a MessageDataBean through its setters before it is sent. The outer class has no
 * members of its own and only scopes MessageDataBean.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * A live room's custom message, sent to the room's IM group as the JSON of a MessageDataBean.
 */
public class RoomMessageDataBean {

    public static class MessageDataBean {
        private String message;
        private String pic;
        private String userid;
        private String name;
        /**
         * pic, TXuserId, sex and maiId have setters but no getters, so their values leave this
         * class only through reflective field access, such as a field-based JSON mapper keyed by
         * the field name TXuserId exactly as written.
         */
        private String TXuserId;
        private String sex;
        private String maiId;
        /**
         * Stays 0 until setMessageType runs, because int fields default to 0.
         */
        private int messageType;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTXuserId(String TXuserId) {
            this.TXuserId = TXuserId;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setMaiId(String maiId) {
            this.maiId = maiId;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }
    }
}
