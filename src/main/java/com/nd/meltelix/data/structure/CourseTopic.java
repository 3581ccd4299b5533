/*
 * Outermost entry of an index: a topic name, an optional local image and a series string. clone
 * produces an independent copy whose image is rebuilt from the original storage, and equals and
 * hashCode use these three fields, with null treated as a value of its own.
 */
package com.nd.meltelix.data.structure;

/**
 * 索引最外层实体
 */
public class CourseTopic implements Cloneable {

    public String topicName = "";
    public LocalBitmapInfo topicImage = null;
    public String topicSeries = "";

    @Override
    public CourseTopic clone() {
        final CourseTopic cloned = new CourseTopic();
        cloned.topicName = this.topicName;
        // A null image stays null; otherwise a new LocalBitmapInfo is built from the same storage,
        // so the copy does not share the image object.
        cloned.topicImage = this.topicImage == null ? null : new LocalBitmapInfo(this.topicImage.getOriginalStorage());
        cloned.topicSeries = this.topicSeries;
        return cloned;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        CourseTopic other = (CourseTopic) obj;
        if (topicImage == null) {
            if (other.topicImage != null) {
                return false;
            }
        } else if (!topicImage.equals(other.topicImage)) {
            return false;
        }
        if (topicName == null) {
            if (other.topicName != null) {
                return false;
            }
        } else if (!topicName.equals(other.topicName)) {
            return false;
        }
        if (topicSeries == null) {
            if (other.topicSeries != null) {
                return false;
            }
        } else if (!topicSeries.equals(other.topicSeries)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Fields combine in the same order equals checks them; a topic with both strings empty and
        // no image hashes to 31*(31*(31*1+0)+0)+0 = 29791.
        result = prime * result + ((topicImage == null) ? 0 : topicImage.hashCode());
        result = prime * result + ((topicName == null) ? 0 : topicName.hashCode());
        result = prime * result + ((topicSeries == null) ? 0 : topicSeries.hashCode());
        return result;
    }
}
