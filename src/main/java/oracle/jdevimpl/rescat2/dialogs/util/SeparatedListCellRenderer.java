/*
 * Wraps another list cell renderer so that chosen rows get a light gray line under them. The base
 * renderer draws each cell first. Then getListCellRendererComponent gives the cell either one
 * shared bottom border or an empty one. The choice depends on whether the row's value or its
 * position is in the break list that addBreakAfter and removeBreakAfter maintain.
 */
package oracle.jdevimpl.rescat2.dialogs.util;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

public class SeparatedListCellRenderer implements ListCellRenderer{

    private ListCellRenderer _baseCellRenderer;
    private final Border _bottomBorder;
    /**
     * Holds break markers, which can be list values or Integer row positions because both are
     * looked up. Duplicates are allowed, and removeBreakAfter drops only the first equal entry.
     */
    private ArrayList<Object> _breakAfter = new ArrayList(3);

    public SeparatedListCellRenderer(ListCellRenderer baseCellRenderer) {
        super();
        _baseCellRenderer = baseCellRenderer;
        Border padding = BorderFactory.createEmptyBorder(0, 0, 2, 0);
        Border line = BorderFactory.createMatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY);
        Border spacing = BorderFactory.createEmptyBorder(0, 0, 2, 0);
        // Built once and shared by every separated cell. From the outside in, it is 2 px of space,
        // a 1 px light gray line, then 2 px of padding, so a separated row gains 5 px at its
        // bottom.
        _bottomBorder = BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(spacing, line), padding);
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, 
                                                  boolean isSelected, boolean cellHasFocus) {
        // The base renderer has to return a JComponent, or this cast throws ClassCastException.
        JComponent ret = (JComponent)_baseCellRenderer.getListCellRendererComponent(list, value, 
                                                                                     index, isSelected, 
                                                                                     cellHasFocus);
        // A border is set on every call, even an empty one, because a renderer may hand back the
        // same component for many rows and a line left over from a separated row would otherwise
        // show on the next.
        Border border = BorderFactory.createEmptyBorder();
        // Index -1 is what a combo box passes for its closed display area, so no line is drawn
        // there. Otherwise the int index is boxed to Integer, so a break added as
        // Integer.valueOf(2) marks the third row.
        if(index != -1 && 
           (_breakAfter.contains(value) ||
            _breakAfter.contains(index))) {
            border = _bottomBorder;
        }
        ret.setBorder(border);
        return ret;
    }
    /**
     * Add a line-break after a given element
     */
    public void addBreakAfter(Object element) {
        _breakAfter.add(element);
    }
    /**
     * Remove a line-break after a given element
     */
    public void removeBreakAfter(Object element) {
        _breakAfter.remove(element);
    }
    /**
     *  Get a copy of the list of line-breaks
     */
    public List<Object> getBreaks() {
        return new ArrayList(_breakAfter);
    }    
}
