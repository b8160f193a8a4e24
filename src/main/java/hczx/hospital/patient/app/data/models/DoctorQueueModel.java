/*
 * Serializable bean of seven strings that can be put in an Intent or Bundle as one extra. waitCnt,
 * waitTime and evalScore are kept as text, so arithmetic on them needs parsing first. An unset
 * value is null rather than zero.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * A doctor of a queue, with the wait count and time in front of him.
 */
public class DoctorQueueModel implements Serializable {
    private String name;
    private String level;
    private String photo;
    private String intro;
    private String evalScore;
    private String waitCnt;
    private String waitTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(String evalScore) {
        this.evalScore = evalScore;
    }

    public String getWaitCnt() {
        return waitCnt;
    }

    public void setWaitCnt(String waitCnt) {
        this.waitCnt = waitCnt;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }
}
