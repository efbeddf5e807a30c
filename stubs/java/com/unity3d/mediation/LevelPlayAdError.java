package com.unity3d.mediation;

/**
 * Stand-in for Unity LevelPlay (com.unity3d.mediation): a load or start error.
 */
public class LevelPlayAdError {
    private final String message;

    public LevelPlayAdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
