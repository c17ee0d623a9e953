/*
 * Builds and drives one condition row of an advanced search: an attribute combo, an operation
 * combo, a swappable value editor, and add and remove buttons that callers place through the
 * getters. Picking an attribute fires actionPerformed, which swaps both the operation model and
 * the value editor to suit that attribute. The blank entry gets no operations, free-text
 * attributes get the text operations, and attributes with a list of values get a single equals
 * operation plus a combo of allowed values. getPredicate turns the selections into an
 * AttributePredicate with operator 0, encoding the text operation as stars; setPredicate reads
 * them back by counting those stars.
 */
package oracle.jdevimpl.rescat2.dialogs.advancedsearch;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adf.rc.attribute.AttributeDescriptor;
import oracle.adf.rc.attribute.ListOfValues;
import oracle.adf.rc.query.AttributePredicate;
import oracle.ide.controls.SmallSquareButton;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.util.ModelUtil;
import oracle.jdevimpl.rescat2.dialogs.advancedsearch.AdvancedSearchDialog.Operation;
import oracle.jdevimpl.rescat2.res.ResCat;

/**
 * The row listens only to its own field combo and rebuilds the operation combo and value editor
 * from that listener. Any change to the field selection re-runs the swap, whether it comes from
 * the user or from setField.
 */
class Condition implements ActionListener {
    private JComboBox _field;
    private JComboBox _operation;
    private JPanel _valueHolder;
    private JComponent _value;
    private SmallSquareButton _addButton;
    private SmallSquareButton _removeButton;

    /**
     * Three fixed operation models are shared for the life of the row and swapped into _operation
     * by reference. That is why setPredicate can tell the attribute kind by comparing the current
     * model against them.
     */
    private DefaultComboBoxModel _textOperationModel;
    private DefaultComboBoxModel _typeOperationModel;
    private DefaultComboBoxModel _noOperationModel;

    /**
     * Holds the text of the previous text editor so it survives when one free-text attribute is
     * swapped for another. It is reset on every swap and never carried into a combo editor.
     */
    private String _lastText;

    /**
     * Each resource label is paired with its operation. setOperation relies on this array's order
     * matching the text model's indices, since that model is built from this array.
     */
    private final Pair[] _textOperations =
            {new Pair<String, Operation>(res(ResCat.TEXTOPERATION_CONTAINS), Operation.CONTAINS),
                new Pair<String, Operation>(res(ResCat.TEXTOPERATION_EQUALS), Operation.EQUALS),
                new Pair<String, Operation>(res(ResCat.TEXTOPERATION_STARTS_WITH), Operation.START_WITH),
                new Pair<String, Operation>(res(ResCat.TEXTOPERATION_ENDS_WITH), Operation.ENDS_WIDTH)};

    /**
     * Attributes with a list of values support exact matching only.
     */
    private final Pair[] _lovOperations =
            {new Pair<String, Operation>("Equals",Operation.EQUALS)};

    public Condition(HashMap<String, AttributeDescriptor> attributes) {
        // Starts with a blank entry whose descriptor is null. Selecting it disables the operation
        // and value controls and makes getPredicate return null.
        ArrayList<Pair> entries = new ArrayList<Pair>();
        entries.add(new Pair("",null));

        Set<Map.Entry<String, AttributeDescriptor>> es = attributes.entrySet();
        Iterator<Map.Entry<String, AttributeDescriptor>> it = es.iterator();

        while (it.hasNext()) {
            Map.Entry<String, AttributeDescriptor> e =  it.next();
            AttributeDescriptor a = e.getValue();
            String prompt = a.getPrompt(Locale.getDefault());
            // Attributes without a non-empty prompt in the default locale are left out of the
            // list. They can't be chosen here, and neither setField overload can select them.
            if (ModelUtil.hasLength(prompt)) {
                Pair p = new Pair(prompt, a);
                entries.add(p);
            }
        }
        // Entries are sorted with the base Pair's ordering. The combo displays each entry by its
        // prompt through Pair.toString.
        Collections.sort(entries);

        _textOperationModel = new DefaultComboBoxModel(_textOperations);
        _typeOperationModel = new DefaultComboBoxModel(_lovOperations);
        _noOperationModel = new DefaultComboBoxModel();
        _field = new JComboBox(entries.toArray());
        _operation = new JComboBox();
        _field.addActionListener(this);
        _valueHolder = new JPanel(new BorderLayout());

        _addButton = new SmallSquareButton(OracleIcons.getIcon("add.png"), res(ResCat.CONDITION_ADD_BUTTON_LABEL));
        _removeButton = new SmallSquareButton(OracleIcons.getIcon("delete.png"), res(ResCat.CONDITION_REMOVE_BUTTON_LABEL));

        // The operation combo is still empty here. Both combos get the larger of the two preferred
        // widths so they match in width.
        Dimension p1 = _field.getPreferredSize();
        Dimension p2 = _operation.getPreferredSize();
        int width = Math.max(p1.width, p2.width);
        _field.setPreferredSize(new Dimension(width, p1.height));
        _operation.setPreferredSize(new Dimension(width, p2.height));

        // Selecting index 0 fires an action event even when the selection does not change. That
        // runs whenFieldSelectionChanges and installs the first value editor; before this line
        // _value is null.
        _field.setSelectedIndex(0);
        // The model installed for the blank entry is empty, and setSelectedIndex(0) on an empty
        // combo throws, hence the guard.
        if (_operation.getItemCount() > 0){
            _operation.setSelectedIndex(0);
        }
    }

    /**
     * Matches by identity against each entry's descriptor. A null argument selects the blank
     * entry, and an unlisted descriptor leaves the selection unchanged.
     */
    public void setField(AttributeDescriptor field){
        ComboBoxModel model = _field.getModel();
        int count = model.getSize();
        for (int i = 0; i < count; i++) {
            Pair p = (Pair)model.getElementAt(i);
            if (field == p.second){
                model.setSelectedItem(p);
                break;
            }
        }
    }
    
    private String res(int resource){
        return ResCat.getString(resource);
    }

    /**
     * Matches by attribute id rather than identity and skips the blank entry. It reports whether a
     * match was found, so setPredicate can stop when the attribute is not offered.
     */
    private boolean setField(String attributeId){
        ComboBoxModel model = _field.getModel();
        int count = model.getSize();
        for (int i = 0; i < count; i++) {
            Pair p = (Pair)model.getElementAt(i);
            AttributeDescriptor attributeDescriptor = (AttributeDescriptor)p.second;
            if (attributeDescriptor != null && attributeId.equals(attributeDescriptor.getId())){
                model.setSelectedItem(p);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Finds the operation's index in _textOperations and selects the same index in the combo,
     * which only lines up while the text model is installed. Returns false for an operation that
     * is not a text one.
     */
    private boolean setOperation(Operation operation){
        assert _textOperationModel == _operation.getModel();
        int count = _textOperations.length;
        for (int i = 0; i < count; i++) {
            Pair p = _textOperations[i];
            if (operation == p.second){
                _operation.setSelectedIndex(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Called when the selection of the field combo box changes.
     * @param actionEvent action event
     */
    public void actionPerformed(ActionEvent actionEvent) {
        // Only the field combo registers this listener, but the source check keeps any other event
        // from rebuilding the row.
        if (actionEvent.getSource() == _field){
            whenFieldSelectionChanges();
        }
    }

    /**
     * Rebuilds the row for the newly selected entry. The value editor is replaced outright, so a
     * list-of-values choice is lost on every field change.
     */
    private void whenFieldSelectionChanges() {
        Pair p = (Pair)_field.getSelectedItem();
        if (p != null){
            AttributeDescriptor desc = (AttributeDescriptor)p.second;
            if (desc == null){
                setValueField(new JTextField(20));
                _operation.setModel(_noOperationModel);
            }else{
                // With no list of values, the attribute is matched as free text using the four
                // text operations.
                ListOfValues lov = desc.getLOV();
                if (lov == null){
                    setValueField(new JTextField(20));
                    _operation.setModel(_textOperationModel);
                }else{
                    // Each allowed value becomes a Pair of display text and stored value. The
                    // combo shows the display text, while getPredicate and setValue work with the
                    // stored value.
                    DefaultComboBoxModel comboModel = new DefaultComboBoxModel();
                    Locale locale = Locale.getDefault();
                    List lovValues = lov.getEntries(locale);
                    for (int i = 0; i < lovValues.size(); i++) {
                        ListOfValues.LOVEntry lovEntry = (ListOfValues.LOVEntry)lovValues.get(i);
                        String displayValue =  lovEntry.getDisplayValue();
                        Object storedValue = lovEntry.getValue();
                        Pair pp = new Pair(displayValue, storedValue);
                        comboModel.addElement(pp);
                    }
                    setValueField(new JComboBox(comboModel));
                    _operation.setModel(_typeOperationModel);
                    _operation.setSelectedIndex(0);
                }
            }
            // Every branch above has installed a new editor, so _value is not null here. The
            // controls are disabled only for the blank entry.
            boolean enablement = desc != null;
            _operation.setEnabled(enablement);
            _value.setEnabled(enablement);
            // Lays out the holder again so the newly added editor appears.
            _value.getParent().validate();
        }
    }

    /**
     * Example: the user types "foo", then picks another free-text attribute, so _lastText is "foo"
     * and the new field starts with "foo". Picking a list-of-values attribute instead drops the
     * text.
     */
    private void setValueField(JComponent field){
        _lastText = null;
        if (_value != null){
            if (_value instanceof JTextField){
                JTextField textField = (JTextField)_value;
                _lastText = textField.getText();
            }
            _valueHolder.remove(_value);
        }
        _value = field;
        _valueHolder.add(_value);
        if (_lastText != null){
            if (field instanceof JTextField){
                JTextField textField = (JTextField)field;
                textField.setText(_lastText);
            }
        }
    }

    /**
     * A text editor takes the value as given. A combo editor selects the entry whose stored value
     * prints as the same string; the loop does not break, so the last match wins, and with no
     * match the selection stays as it was.
     */
    private void setValue(String value){
        if (_value instanceof JTextField){
            JTextField textField = (JTextField)_value;
            textField.setText(value);
        }else if (_value instanceof JComboBox){
            JComboBox comboBox = (JComboBox)_value;
            ComboBoxModel model = comboBox.getModel();
            int count = model.getSize();
            for (int i = 0; i < count; i++) {
                Object item = model.getElementAt(i);
                // Combo items are compared by their stored value, the Pair's second element, which
                // getPredicate sends.
                if (value.equals(String.valueOf(((Pair)item).second))){
                    comboBox.setSelectedIndex(i);
                }
            }
        }
    }
    
    public SmallSquareButton getAddButton() {
        return _addButton;
    }

    public JComboBox getField() {
        return _field;
    }

    public JComboBox getOperation() {
        return _operation;
    }

    public JPanel getValueHolder() {
        return _valueHolder;
    }

    public SmallSquareButton getRemoveButton() {
        return _removeButton;
    }

    public JComponent getValue() {
        return _value;
    }

    /**
     * Returns null for the blank entry or a null value. Otherwise the value is the raw text,
     * possibly empty, or the selected combo entry's stored value.
     */
    public AttributePredicate getPredicate(){
        AttributePredicate ret = null;
        Pair attribute = (Pair)_field.getSelectedItem();
        AttributeDescriptor descriptor = (AttributeDescriptor)attribute.second;
        if (descriptor != null) {
            Pair operationPair = (Pair)_operation.getSelectedItem();
            Operation operation = (Operation)operationPair.second;
            Object value = null;
            if (_value instanceof JTextField) {
                JTextField textField = (JTextField)_value;
                value = textField.getText();
            } else if (_value instanceof JComboBox) {
                JComboBox comboBox = (JComboBox)_value;
                Pair selectedValue = (Pair)comboBox.getSelectedItem();
                value = selectedValue.second;
            }
            if (value != null){
                String attrId = descriptor.getId();
                // Every case uses operator 0 and encodes the operation in the value. For "abc",
                // CONTAINS gives "*abc*", START_WITH gives "abc*", ENDS_WIDTH gives "*abc", and
                // EQUALS passes the value unchanged, including non-string stored values.
                switch (operation) {
                case EQUALS:
                    ret = new AttributePredicate(attrId, 0, value);
                    break;
                case CONTAINS:
                    ret =
                            new AttributePredicate(attrId, 0, "*" + value.toString() + "*");
                    break;
                case START_WITH:
                    ret =
                            new AttributePredicate(attrId, 0, value.toString() + "*");
                    break;
                case ENDS_WIDTH:
                    ret =
                            new AttributePredicate(attrId, 0, "*" + value.toString());
                    break;
                }  
            }
        }
        return ret;
    }
    
    /**
     * Expects a string value in the encoding getPredicate writes, and does nothing if the
     * attribute id is not in the field combo. Selecting the field fires the field change first, so
     * the operation model checked below already matches the attribute.
     */
    public void setPredicate(AttributePredicate predicate){
        assert predicate.getOperator() == 0;
        String attributeId = predicate.getAttributeId();
        if (setField(attributeId)){
            String value = (String)predicate.getValue();
            boolean starts = value.startsWith("*");
            // A single star, as an empty starts-with or ends-with gives, is only a leading one.
            boolean ends = value.length() > 1 && value.endsWith("*");
            // Bit 1 marks a leading star and bit 2 a trailing one. For example, "*abc*" gives 3
            // (CONTAINS, "abc"), "abc*" gives 2 (START_WITH), "*abc" gives 1 (ENDS_WIDTH), and
            // "abc" gives 0 (EQUALS, unchanged).
            int stars = (starts ? 1 : 0) + (ends ? 2 : 0);
            ComboBoxModel model = _operation.getModel();
            if (model == _textOperationModel){
                Operation operation;
                switch (stars){
                case 1: 
                    operation = Operation.ENDS_WIDTH;
                    value = value.substring(1);
                    break;
                case 2:
                    operation = Operation.START_WITH;
                    value = value.substring(0, value.length() -1);
                    break;
                case 3:
                    operation = Operation.CONTAINS;
                    value = value.substring(1, value.length() - 1);
                    break;
                default:
                    operation = Operation.EQUALS;
                }
                setOperation(operation);
                setValue(value);
            }else if (model.equals(_typeOperationModel)){
               _operation.setSelectedIndex(0);
               setValue(value);
            }
        }
    }
    
    /**
     * Subclasses the library pair so that combos display its first element, with a null first
     * element shown as "<null>".
     */
    private class Pair<A, B> extends oracle.javatools.util.Pair<A,B>{

        public Pair() {
            super();
        }

        public Pair(A firstObj, B secondObj) {
            super(firstObj, secondObj);
        }

        public Pair(Pair<A,B> other) {
            super(other);
        }
        
        @Override
        public String toString() {
            return first != null ? first.toString() : "<null>";
        }    
    }
}
