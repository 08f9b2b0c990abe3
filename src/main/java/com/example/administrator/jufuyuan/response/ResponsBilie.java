/*
 * Reply carrying four rates as doubles inside one result object, read through getters.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponsBilie extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /**
     * result itself may be null, in which case none of the rates can be read.
     */
    public static class ResultEntity {
        /**
         * Primitive doubles default to 0.0, so a rate missing from the reply reads the same as a
         * real zero rate.
         */
        private double proaAccountRate;
        private double proaTransRate;
        private double proaRedtransRate;
        private double proaSellerScoreRate;

        public double getProaAccountRate() {
            return proaAccountRate;
        }

        public double getProaTransRate() {
            return proaTransRate;
        }

        public double getProaRedtransRate() {
            return proaRedtransRate;
        }

        public double getProaSellerScoreRate() {
            return proaSellerScoreRate;
        }
    }
}
