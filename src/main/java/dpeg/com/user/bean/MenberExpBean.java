/*
 * Serializable snapshot of a level: grade name, current experience, and the next grade's minimum
 * and maximum experience. The numbers are stored as plain ints with no range checks.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 我的会员积分
 */
public class MenberExpBean implements Serializable {
    private String grade;
    /**
     * All three counts are int, so a ratio needs a cast first: (150 - 100) / (300 - 100) is 0 in
     * int arithmetic but 0.25 after casting to double.
     */
    private int experience;
    private int nextGeadeMinExp;
    private int nextGeadeMaxExp;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getNextGeadeMinExp() {
        return nextGeadeMinExp;
    }

    public void setNextGeadeMinExp(int nextGeadeMinExp) {
        this.nextGeadeMinExp = nextGeadeMinExp;
    }

    public int getNextGeadeMaxExp() {
        return nextGeadeMaxExp;
    }

    public void setNextGeadeMaxExp(int nextGeadeMaxExp) {
        this.nextGeadeMaxExp = nextGeadeMaxExp;
    }
}
