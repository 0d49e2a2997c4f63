/*
 * Holds one room's details in a nested data object. Its fields have getters only and no setters,
 * so they are filled by reflective population.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * Room-detail response: {code, msg, data}.
 */
public class VoiceRoomDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String roombeiimg;
        private String pic;
        private String roomname;
        private String roomcode;
        /**
         * onlinenum and lastroomtxcode are primitive ints, so absent values read as 0 rather than
         * null, while the String fields read as null.
         */
        private int onlinenum;
        private int lastroomtxcode;
        private String roomnotice;

        public String getRoombeiimg() {
            return roombeiimg;
        }

        public String getPic() {
            return pic;
        }

        public String getRoomname() {
            return roomname;
        }

        public String getRoomcode() {
            return roomcode;
        }

        public int getOnlinenum() {
            return onlinenum;
        }

        public int getLastroomtxcode() {
            return lastroomtxcode;
        }

        public String getRoomnotice() {
            return roomnotice;
        }
    }
}
