/*
 * Plain data record for one entry in the plan list; the constructor sets every field, and
 * PlanAdapter reads them directly.
 */
package com.dalrizo.bricks.plan;

public class Plan {
    public boolean isFree;
    public String name;
    public String modelPath;
    /**
     * File name under the thumbs/ asset folder, where PlanAdapter opens the card image.
     */
    public String imgPath;
    public ModelType type;
    /**
     * PlanAdapter shows one star per level up to three, so values above 3 look like 3 and values
     * of 0 or less show none.
     */
    public int difficulty;
    public int bricks;
    public String url;
    public String authorHandle;
    public String authorName;

    public Plan(boolean isFree, String name, String modelPath, String imgPath, ModelType type, int difficulty, int bricks, String url, String authorHandle, String authorName) {
        this.isFree = isFree;
        this.name = name;
        this.modelPath = modelPath;
        this.imgPath = imgPath;
        this.type = type;
        this.difficulty = difficulty;
        this.bricks = bricks;
        this.url = url;
        this.authorHandle = authorHandle;
        this.authorName = authorName;
    }
}
