/*
 * Holds per-cell readings for up to eight cells and derives summary figures from them. Each cell
 * setter turns any value below 201 into 0, so small readings are stored as zero. The total,
 * highest, lowest and spread getters are computed from cells 1 to 6 on every call, not taken from
 * stored fields.
 */
package com.lorririx.skyrccharge.bean;

public class LiCellVoltageBean{
    private int cell1;
    private int cell2;
    private int cell3;
    private int cell4;
    private int cell5;
    private int cell6;
    private int cell7;
    private int cell8;
    private int totalVoltage;
    private int highVoltage;
    private int lowVoltage;
    private int vVoltage;

    public int getCell1() {
        return cell1;
    }

    /**
     * Any input below 201, negatives included, is stored as 0. For example, 200 becomes 0, while
     * 201 or 3700 is kept as given. The other cell setters use the same rule.
     */
    public void setCell1(int cell1) {
        if (cell1<201){
            this.cell1 = 0;
        }else{
            this.cell1 = cell1;
        }
    }

    public int getCell2() {
        return cell2;
    }

    public void setCell2(int cell2) {
        if (cell2<201){
            this.cell2 = 0;
        }else{
            this.cell2 = cell2;
        }
    }

    public int getCell3() {
        return cell3;
    }

    public void setCell3(int cell3) {
        if (cell3<201){
            this.cell3 = 0;
        }else{
            this.cell3 = cell3;
        }
    }

    public int getCell4() {
        return cell4;
    }

    public void setCell4(int cell4) {
        if (cell4<201){
            this.cell4 = 0;
        }else{
            this.cell4 = cell4;
        }
    }

    public int getCell5() {
        return cell5;
    }

    public void setCell5(int cell5) {
        if (cell5<201){
            this.cell5 = 0;
        }else{
            this.cell5 = cell5;
        }
    }

    public int getCell6() {
        return cell6;
    }

    public void setCell6(int cell6) {
        if (cell6<201){
            this.cell6 = 0;
        }else{
            this.cell6 = cell6;
        }
    }
    public int getCell7() {
        return cell7;
    }

    public void setCell7(int cell7) {
        if (cell7<201){
            this.cell7 = 0;
        }else{
            this.cell7 = cell7;
        }
    }
    public int getCell8() {
        return cell8;
    }

    public void setCell8(int cell8) {
        if (cell8<201){
            this.cell8 = 0;
        }else{
            this.cell8 = cell8;
        }
    }

    /**
     * Sums cell1 to cell6 as stored, so a zeroed cell adds nothing. For example, six cells at 3700
     * give 22200.
     */
    public int getTotalVoltage() {

      return  cell1+ cell2+ cell3+ cell4+ cell5+ cell6;
    }

    public void setTotalVoltage(int totalVoltage) {
        this.totalVoltage = totalVoltage;
    }

    public int getHighVoltage() {

        // Nested Math.max over the same six cells, so a zeroed cell can never raise the result.
        return Math.max(Math.max(Math.max(Math.max(Math.max(cell1,cell2), cell3), cell4), cell5), cell6);
    }

    public void setHighVoltage(int highVoltage) {
        this.highVoltage = highVoltage;
    }

    public int getLowVoltage() {

        // Nested Math.min over cells 1 to 6. Any cell stored as 0, whether never set or clamped by
        // its setter, makes this return 0.
        return Math.min(Math.min(Math.min(Math.min(Math.min(cell1,cell2), cell3), cell4), cell5), cell6);
    }

    public void setLowVoltage(int lowVoltage) {
        this.lowVoltage = lowVoltage;
    }

    public int getvVoltage() {

        // Recomputes both extremes on each call. For example, cells 3700, 3650 and four at 3680
        // give 3700 - 3650 = 50, while a single zeroed cell makes the result equal the highest
        // value.
        return (getHighVoltage()-getLowVoltage());
    }

    public void setvVoltage(int vVoltage) {
        this.vVoltage = vVoltage;
    }
}
