package com.norvalia.BeansLib;

/**
 * A row of the group list (groupId, groupName) or of the pattern list (patternId, patternName),
 * as stored in GroupListInfo and PatternListInfo.
 */
public class GroupPatternItem {
    public String groupId;
    public String groupName;
    public String patternId;
    public String patternName;
    // a row of the membership scheme list: the scheme id and the name the spinner shows
    public String id;
    public String displayName;
}
