/*
 * Models one lap time span for history editing, with start and end times in 10 ms units and flags
 * for split, ignored, removed and segmented. A list of child spans holds the pieces of a split.
 * Adding a child sets the split flag, while clearing the children or removing the last one resets
 * it. The copy constructor, copy() and clone() all copy children recursively. equals and hashCode
 * compare only the times and flags, never the children.
 */
package com.dorbero.lab.bean;

import com.dorbero.lab.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 历史记录Lap分段对象
 * 用于历史记录中的lap分段编辑功能，包含时间信息和状态标记
 */
public class RTHistoryLapSegment implements Serializable, Cloneable {
    
    private static final long serialVersionUID = 1L;
    
    // 基本属性
    private long startTime;        // 起始时间 (10ms单位)
    private long endTime;          // 结束时间 (10ms单位)
    private boolean isSplited;     // 是否被拆分
    private boolean isIgnored;     // 是否被忽略
    private boolean isRemoved;     // 是否被移除
    /**
     * The segmented flag is independent of the others and appears in the status text only when the
     * span is not removed, ignored or split with children.
     */
    private boolean issegmented;         // 分段
    // 子成员列表（用于拆分和合并操作）
    private List<RTHistoryLapSegment> children;
    
    /**
     * 默认构造函数
     */
    public RTHistoryLapSegment() {
        // Children start as an empty list, and setChildren also replaces null with an empty list.
        this.children = new ArrayList<>();
        this.issegmented = false;
        
    }
    
    
    /**
     * 深拷贝构造函数
     */
    public RTHistoryLapSegment( RTHistoryLapSegment other) {
        // A null source leaves zero times, all flags false and a null child list; the methods
        // below check for a null list before using it.
        if(other == null) return;
        this.startTime = other.startTime;
        this.endTime = other.endTime;
        this.isSplited = other.isSplited;
        this.isIgnored = other.isIgnored;
        this.isRemoved = other.isRemoved;
        this.issegmented = other.issegmented;

        if (other.children != null && !other.children.isEmpty()) {
            this.children = new ArrayList<>();
            // Each child is copied through this constructor in turn, so splits nested at any depth
            // are duplicated, and editing the copy never changes the original's children.
            for (RTHistoryLapSegment child : other.children) {
                this.children.add(new RTHistoryLapSegment(child));
            }
        } else {
            this.children = new ArrayList<>();
        }
    }
    
    // ==================== 基本属性方法 ====================
    
    public long getStartTime() {
        return startTime;
    }
    
    public void setStartTime( long startTime) {
        this.startTime = startTime;
    }
    
    public long getEndTime() {
        return endTime;
    }
    
    public void setEndTime( long endTime) {
        this.endTime = endTime;
    }
    
    public boolean isSplited() {
        return isSplited;
    }
    
    public void setSplited( boolean splited) {
        isSplited = splited;
    }
    
    public boolean isIgnored() {
        return isIgnored;
    }
    
    public void setIgnored( boolean ignored) {
        isIgnored = ignored;
    }
    
    public boolean isRemoved() {
        return isRemoved;
    }
    
    public void setRemoved( boolean removed) {
        isRemoved = removed;
    }
    
    public List<RTHistoryLapSegment> getChildren() {
        return children;
    }
    
    public void setChildren(List<RTHistoryLapSegment> children) {
        this.children = children != null ? children : new ArrayList<>();
    }
    
    public boolean isSegmented() {
        return issegmented;
    }
    
    public void setSegmented(boolean segmented) {
        issegmented = segmented;
    }

    
    // ==================== 业务方法 ====================
    
    /**
     * 获取时间段的持续时间（10ms为单位）
     *
     * @return 持续时间（10ms为单位）
     */
    public long getDuration() {
        // If end precedes start, the result is negative. For example, start 1000 and end 1550 give
        // 550, which is 5.5 seconds.
        return endTime - startTime;
    }

    /**
     * 获取有效子成员数量（排除被删除和被忽略的）
     *
     * @return 有效子成员数量
     */
    public int getValidChildrenCount() {
        if (children == null || children.isEmpty()) {
            return 0;
        }

        int count = 0;
        for (RTHistoryLapSegment child : children) {
            // A child counts only when it is neither removed nor ignored; its own split flag does
            // not matter.
            if (!child.isRemoved() && !child.isIgnored()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 检查是否为有效的时间段（未被删除和未被忽略）
     *
     * @return true如果是有效的时间段
     */
    public boolean isValid() {
        return !isRemoved && !isIgnored;
    }

    /**
     * 检查是否处于拆分状态
     *
     * @return true如果处于拆分状态
     */
    public boolean isChild() {
        // Returns the same value as isSplited(), and canSplit returns its negation.
        return isSplited;
    }

    /**
     * 检查是否可以拆分（已拆分的不能再拆分）
     *
     * @return true如果可以拆分
     */
    public boolean canSplit() {
        return !isSplited;
    }

    /**
     * 检查是否可以合并（已拆分且包含多于一个子成员）
     *
     * @return true如果可以合并
     */
    public boolean canMerge() {
        // At least two children are needed, so a split span with a single child cannot merge.
        return isSplited && children != null && children.size() > 1;
    }

     /* 清空子成员列表 */
    public void clearChildren() {
        if (children != null) {
            children.clear();
        }
        // The split flag is reset even when the list is null.
        isSplited = false;
    }
    

    /**
     * 添加子成员到头部
     *
     * @param child 子成员
     */
    public void addChildToHead( RTHistoryLapSegment child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        // Inserting at index 0 shifts the existing children right. The argument is not
        // null-checked, and the parent is marked split either way.
        children.add(0, child);
        isSplited = true;
    }


    /**
     * 添加子成员到末尾
     *
     * @param child 子成员
     */
    public void addChild( RTHistoryLapSegment child) {
        if (children == null) {
            children = new ArrayList<>();
        }

        children.add(child);
        isSplited = true;
    }


    /**
     * 移除子成员
     *
     * @param index 子成员索引
     */
    public void removeChild( int index) {
        // An out-of-range index does nothing; the split flag drops only when the list becomes
        // empty.
        if (children != null && index >= 0 && index < children.size()) {
            children.remove(index);

            // 如果没有子成员了，取消拆分状态
            if (children.isEmpty()) {
                isSplited = false;
            }
        }
    }

    /**
     * 重置编辑状态
     */
    public void resetEditState() {
        // All four flags and the children are reset, but the start and end times are kept.
        isSplited = false;
        isIgnored = false;
        isRemoved = false;
        issegmented = false;
        if (children != null) {
            children.clear();
        }
    }

    /**
     * 计算平均持续时间（10ms为单位）
     *
     * @return 平均持续时间（10ms为单位）
     */
    public long getAverageDuration() {
        // With no children, the whole duration is returned. Otherwise the parent's own duration,
        // not the sum of its children, is divided by the valid child count using integer division.
        // For example, a duration of 1000 with 3 valid children gives 333, and if every child is
        // removed or ignored the result is 0.
        if (children == null || children.isEmpty()) {
            return getDuration();
        }

        int validCount = getValidChildrenCount();
        if (validCount == 0) {
            return 0;
        }

        return getDuration() / validCount;
    }

    /**
     * 获取子成员持续时间
     *
     * @param index 子成员索引
     * @return 子成员持续时间（10ms为单位）
     */
    public long getChildDuration(int index) {
        // An invalid index returns 0, the same value a zero-length child would give.
        if (children == null || index < 0 || index >= children.size()) {
            return 0;
        }
        return children.get(index).getDuration();
    }



    /**
     * 获取格式化的持续时间显示
     *
     * @return 格式化的持续时间字符串
     */
    public String getFormattedDuration() {
        long duration = getDuration();
        // A zero or negative duration returns the fixed zero text without calling TimeUtils; the
        // start and end formatters below follow the same rule.
        if (duration <= 0) {
            return "00:00.00";
        }

        return TimeUtils.formatTimeFrom10ms(duration);
    }

    /**
     * 获取格式化的起始时间显示
     *
     * @return 格式化的起始时间字符串
     */
    public String getFormattedStartTime() {
        if (startTime <= 0) {
            return "00:00.00";
        }
        return TimeUtils.formatTimeFrom10ms(startTime);
    }

    /**
     * 获取格式化的结束时间显示
     *
     * @return 格式化的结束时间字符串
     */
    public String getFormattedEndTime() {
        if (endTime <= 0) {
            return "00:00.00";
        }
        return TimeUtils.formatTimeFrom10ms(endTime);
    }
    

    /**
     * 获取状态描述
     *
     * @return 状态描述字符串
     */
    public String getStatusDescription() {
        // The order of checks sets precedence: removed, then ignored, then split, then segmented.
        // Split is reported only when children exist, so a span flagged split with no children
        // falls through to the later checks.
        if (isRemoved) {
            return "已删除";
        } else if (isIgnored) {
            return "已忽略";
        } else if ( isSplited && children != null && !children.isEmpty()) {
            return "已拆分";
        } else if (issegmented) {
            return "分段标志";
        }
        return "正常";
    }

    /**
     * 创建时间段的便捷方法
     *
     * @param startTime 起始时间（10ms为单位）
     * @param endTime 结束时间（10ms为单位）
     * @return 新的RTHistoryLapSegment实例
     */
    public static RTHistoryLapSegment create( long startTime,  long endTime) {
        RTHistoryLapSegment segment = new RTHistoryLapSegment();
        segment.setStartTime(startTime);
        segment.setEndTime(endTime);
        return segment;
    }

    /**
     * 创建空白时间段
     *
     * @return 空白的RTHistoryLapSegment实例
     */
    public static RTHistoryLapSegment createEmpty() {
        return new RTHistoryLapSegment();
    }

    /**
     * 创建子成员时间段
     *
     * @param startTime 起始时间（10ms为单位）
     * @param endTime 结束时间（10ms为单位）
     * @param isSplited 拆分状态
     * @return 新的子成员RTHistoryLapSegment实例
     */
    public static RTHistoryLapSegment createChild( long startTime,  long endTime,  boolean isSplited) {
        // The split flag goes on the new span itself even though it has no children, so canSplit
        // returns false for it.
        RTHistoryLapSegment segment = create(startTime, endTime);
        segment.setSplited(isSplited);
        return segment;
    }

    /**
     * 复制当前对象
     *
     * @return 复制的RTHistoryLapSegment实例
     */
    public RTHistoryLapSegment copy() {
        return new RTHistoryLapSegment(this);
    }

    /**
     * 克隆对象
     *
     * @return 克隆的RTHistoryLapSegment实例
     */
    @Override
    public RTHistoryLapSegment clone() {
        // clone() builds the object with the copy constructor rather than super.clone(), so it
        // gives the same deep copy as copy().
        return new RTHistoryLapSegment(this);
    }
    
    // ==================== Object方法重写 ====================
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        
        RTHistoryLapSegment that = (RTHistoryLapSegment) obj;
        // Children are left out, so two spans with equal times and flags are equal even when their
        // splits differ; hashCode uses the same six fields, so equal spans hash alike.
        return startTime == that.startTime &&
               endTime == that.endTime &&
               isSplited == that.isSplited &&
               isIgnored == that.isIgnored &&
               isRemoved == that.isRemoved &&
               issegmented == that.issegmented;
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(startTime, endTime , isSplited, isIgnored, isRemoved, issegmented);
    }
    
    @Override
    public String toString() {
        return "RTHistoryLapSegment{" +
               "startTime=" + startTime +
               ", endTime=" + endTime +
               ", duration=" + getDuration() +
               ", isSplited=" + isSplited +
               ", isIgnored=" + isIgnored +
               ", isRemoved=" + isRemoved +
               ", childrenCount=" + (children != null ? children.size() : 0) +
               ", issegmented=" + issegmented +
               '}';
    }
}
