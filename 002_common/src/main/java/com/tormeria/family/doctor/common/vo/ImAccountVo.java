/*
 * Carries the IM chat details for a consultation: the doctor's and patient's accounts, the team
 * members' accounts, the doctor type, the group id and the room number. Its getters and setters
 * are written by hand rather than by Lombok. It defines no equals or hashCode, so two instances
 * compare by identity.
 */
package com.tormeria.family.doctor.common.vo;

import java.util.List;

public class ImAccountVo {
    /**
     * 团队成员IM账号
     */
    private List<TeamImAccount> teamImAccount;
    /**
     * 医生类型
     */
    private Integer doctorType;
    /**
     * IM群组ID
     */
    private String groupId;
    /**
     * 医生IM账号
     */
    private String docImAccount;
    /**
     * 患者IM账号
     */
    private String patImAccount;
    /**
     * 房间号
     */
    private Long roomNum;

    /**
     * Returns the stored list reference itself, so a caller that modifies it changes this object's
     * state; the setter likewise keeps the caller's list without copying it.
     */
    public List<TeamImAccount> getTeamImAccount() {
        return teamImAccount;
    }

    public void setTeamImAccount(List<TeamImAccount> teamImAccount) {
        this.teamImAccount = teamImAccount;
    }

    public String getDocImAccount() {
        return docImAccount;
    }

    public void setDocImAccount(String docImAccount) {
        this.docImAccount = docImAccount;
    }

    public String getPatImAccount() {
        return patImAccount;
    }

    public void setPatImAccount(String patImAccount) {
        this.patImAccount = patImAccount;
    }

    public Integer getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(Integer doctorType) {
        this.doctorType = doctorType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Long getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(Long roomNum) {
        this.roomNum = roomNum;
    }

    @Override
    public String toString() {
        // teamImAccount is left out, so logged output never shows team member accounts.
        return "ImAccountVo{" +
                "doctorType=" + doctorType +
                ", groupId='" + groupId + '\'' +
                ", docImAccount='" + docImAccount + '\'' +
                ", patImAccount='" + patImAccount + '\'' +
                ", roomNum=" + roomNum +
                '}';
    }
}
