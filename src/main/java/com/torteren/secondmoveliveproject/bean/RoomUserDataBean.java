/*
 * Holds the room-user data object read from the response. Only data is declared here, so any other
 * top-level key has no field to land in.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * Room-user response: {code, msg, data}. guanzhuState and isjinyan: 1 yes, 2 no.
 */
public class RoomUserDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String tengxuncode;
        private String nick;
        private int guanzhuState;
        private int isjinyan;
        /**
         * kickOut has only a getter, while guanzhuState and isjinyan are the only fields with
         * setters, so they are the only values code can change after population.
         */
        private int kickOut;

        public int getId() {
            return id;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }

        public String getNick() {
            return nick;
        }

        public int getGuanzhuState() {
            return guanzhuState;
        }

        public void setGuanzhuState(int guanzhuState) {
            this.guanzhuState = guanzhuState;
        }

        public int getIsjinyan() {
            return isjinyan;
        }

        public void setIsjinyan(int isjinyan) {
            this.isjinyan = isjinyan;
        }

        public int getKickOut() {
            return kickOut;
        }
    }
}
