package com.unity3d.mediation;

/**
 * Stand-in for Unity LevelPlay (com.unity3d.mediation): the start request.
 */
public class LevelPlayInitRequest {
    public static class Builder {
        public Builder(String appKey) {
        }

        public LevelPlayInitRequest build() {
            return new LevelPlayInitRequest();
        }
    }
}
