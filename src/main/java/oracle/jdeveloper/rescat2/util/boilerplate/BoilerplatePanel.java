package oracle.jdeveloper.rescat2.util.boilerplate;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkListener;
import javax.swing.tree.TreeModel;

import oracle.ide.util.GraphicsUtils;
import oracle.jdevimpl.rescat2.dockable.CatFactory;
import oracle.jdevimpl.rescat2.dockable.ResCatView;

/**
 * BoilerplatePanel is a card which can toggle the underlying component and boilerplate panel 
 *   display by setting the boilerplate listener.
 */
public class BoilerplatePanel extends JPanel  {
    private static final String COMPONENT_CARDLAYOUT_KEY = "C";
    private static final String BOILERPLATEPANEL_CARDLAYOUT_KEY = "B";
    private Component _component;
    private String _text;
    private HyperlinkListener _hyperlinkListener;
    private JEditorPane _boilerplatePanel;
    private BoilerplateModelAdapter _boilerplateModelAdapter;    
    
    /**
     * @param component is a an underlying component for the boilerplate to display along side.
     * @param boilerplateText html text to be displayed in the boilerplate panel.
     * @param hyperlinkListener optional hyperlink listener to handle the hyperlinks in
     *     used for a given boilerplateText, if any to process.             
     */
    public BoilerplatePanel(Component component, String boilerplateText,
                            HyperlinkListener hyperlinkListener) {
        // Two cards: the component under "C" and the boilerplate under "B". "C" is added first, so
        // it is the card shown initially.
        super(new CardLayout());
        _component = component;
        _text = boilerplateText;
        _hyperlinkListener = hyperlinkListener;
        
        add(component, COMPONENT_CARDLAYOUT_KEY);
        // The editor pane is built and cached here, so _boilerplatePanel is set once construction
        // finishes.
        add(createBoilerplatePanel(), BOILERPLATEPANEL_CARDLAYOUT_KEY);
        
        Action focusFindAction = new FocusFindAction();
        // Ctrl+F from any focused descendant of this panel moves focus to the find field of the
        // resource catalog view, not to anything inside this panel.
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK), "focusFindField");
        getActionMap().put("focusFindField", focusFindAction);
    }
    
    public BoilerplatePanel(ListModel listModel, Component component, String boilerplateText,
                            HyperlinkListener hyperlinkListener) {
        this(component, boilerplateText, hyperlinkListener);        
        // The adapter is set only after both cards exist, because check() calls showBoilerplate at
        // once.
        setBoilerplateListener(new ListAdapter(this, listModel));
    } 
    
    public BoilerplatePanel(TreeModel treeModel, Component component, String boilerplateText,
                            HyperlinkListener hyperlinkListener) {
        this(component, boilerplateText, hyperlinkListener);
        setBoilerplateListener(new TreeAdapter(this, treeModel));      
    } 
    
    public void setText(final String text) {
        _text = text;
        if (_boilerplatePanel != null) {
            _boilerplatePanel.setText(boilerplatePanelText(_text));
        }
    }
    
    public String getText() {
        return _text;
    }
    
    public void setHyperlinkListener(final HyperlinkListener hyperlinkListener) {
        if (_hyperlinkListener != null && _boilerplatePanel != null) {            
            _boilerplatePanel.removeHyperlinkListener(_hyperlinkListener);
        }
        _hyperlinkListener = hyperlinkListener;
        if (_hyperlinkListener != null && _boilerplatePanel != null) {            
            _boilerplatePanel.addHyperlinkListener(_hyperlinkListener);
        }
    }
    
    /**
     * The previous adapter is detached first, so only one model drives the cards. Passing null
     * detaches and leaves the current card as it is.
     */
    public void setBoilerplateListener(final BoilerplateModelAdapter modelAdapter) {
        if (_boilerplateModelAdapter != null) {
            _boilerplateModelAdapter.detach();
        }
        _boilerplateModelAdapter = modelAdapter;        
        if (_boilerplateModelAdapter == null) {
            return; // no listener to attach
        }
        // The following is sufficient to bootstrap the Boilerplate panel display    
        _boilerplateModelAdapter.attach(); // attaching to this listener will pick up what needs changing
        // Checking after attach makes the initial card match the model's current state; for
        // example, an empty list shows the boilerplate immediately.
        _boilerplateModelAdapter.check();
    }
    
    //-------------------------------------------------------------------------------
    //- Overridden methods:
    //-------------------------------------------------------------------------------  
    @Override
    public void remove(Component comp) {
        // super.remove is never called, so neither card leaves the layout. Removing the underlying
        // component only detaches the adapter, and any other component is ignored.
        if (comp != _component) {
            return;
        }
        if (_boilerplateModelAdapter == null) {
            return;
        }
        _boilerplateModelAdapter.detach();
    }
    
    /**
     * Toggle between the provided component and the boilerplate display.
     * @param show true displays the boilerplate panel, otherwise displays the provided component.
     */  
    public void showBoilerplate(final boolean show) {  
        // Going to the boilerplate copies the drawer focus listener from the component to the
        // editor pane before it is shown, so focusing the pane still activates the accordion
        // drawer.
        if (show) {
            addAccordionActivationFocusListener(_component, createBoilerplatePanel());
        }                
        ((CardLayout)getLayout()).show(this, show ? BOILERPLATEPANEL_CARDLAYOUT_KEY : COMPONENT_CARDLAYOUT_KEY);

        // Make sure the newly shown card also carries the accordion activation focus listener:
        // (1) when the boilerplate replaces the provided component,
        // and (2) when the provided component replaces the boilerplate.
        if (!show) {
            // Going back copies the listener from the editor pane to the component once it is
            // shown.
            addAccordionActivationFocusListener(createBoilerplatePanel(), _component);
        }            
    }   
    
    /**
     * Cached drawer focus listener. It is found either by the search below or by the editor pane's
     * addFocusListener override, and once set it is reused without searching again.
     */
    private FocusListener accordionActivationFocusListener;
    
    /**
     * Does nothing when either side has no focusable component. If no qualifying listener is found
     * on the source, nothing is cached or copied.
     */
    private void addAccordionActivationFocusListener(final Component source, final Component destination) {
        JComponent realSource = focusableFrom(source);
        JComponent realDestination = focusableFrom(destination);
        if (realSource == null || realDestination == null) {
            return;
        }
        if (accordionActivationFocusListener != null) {
            addAccordionFocusListenerTo(realDestination);
            return;
        }
        // Iterate over listeners to find the qualifying one for accordion drawer focus activation.        
        for (FocusListener l : realSource.getFocusListeners()) {
            if (!isAccordionActivationFocusListener(l)) {
                continue;
            }                    
            // Add the qualifying accordion drawer activation focus listener to the destination peer.
            accordionActivationFocusListener = l;
            addAccordionFocusListenerTo(realDestination);                
            break;
        }
    }
    
    private void addAccordionFocusListenerTo(final Component c) {
        // The duplicate check goes by class: any focus listener of the same class already on c
        // counts as added, so the copy is made at most once per component.
        for (FocusListener l : c.getFocusListeners()) {
            if (l.getClass() == accordionActivationFocusListener.getClass()) {
                return; // Nothing to do if already added.
            }
        }
        c.addFocusListener(accordionActivationFocusListener);
    }
    
    private JEditorPane createBoilerplatePanel() {
        if (_boilerplatePanel != null) {
            return _boilerplatePanel;
        }
        
        // The override caches the drawer listener whenever it is added to the pane directly, so
        // later copies to the component need no search.
        JEditorPane editorPane = new JEditorPane() {
            // Remembers the accordion activation focus listener once it gets added here.
            @Override
            public synchronized void addFocusListener(FocusListener l) {
                super.addFocusListener(l);
                if (isAccordionActivationFocusListener(l)) {
                    accordionActivationFocusListener = l;
                }
            }    
        };
        editorPane.setContentType("text/html");
        editorPane.setEditable(false);
        editorPane.setText(boilerplatePanelText(_text));

        editorPane.addHyperlinkListener(_hyperlinkListener);
        // Padding is 8 px top, left and right and 2 px at the bottom.
        editorPane.setBorder(BorderFactory.createEmptyBorder(8, 8, 2, 8));
        
        _boilerplatePanel = editorPane; 
        
        return _boilerplatePanel;
    }
    
    /**
     * Wraps the text in HTML styled with the look-and-feel label font, with silver text and links.
     * For example, a label font of family Dialog and size 12 gives
     * "body{font-family:Dialog;font-size:12}". originalText is inserted as is, so it is read as
     * HTML markup.
     */
    private String boilerplatePanelText(final String originalText) {
        Font font = UIManager.getFont("Label.font");
        StringBuilder b = new StringBuilder();
        b.append("<HTML><style>"); 
        b.append("body{font-family:" + font.getFamily()); 
        b.append(";font-size:" + font.getSize() + "}");
        b.append("a{color:silver}");
        b.append("</style>");
        b.append("<BODY TEXT=silver>");
        b.append(originalText); 
        b.append("</BODY></HTML>"); 
        return b.toString();
    }
    
    /**
     * Returns null for null. The editor pane is returned as is; other components go to
     * GraphicsUtils for a focusable component or child.
     */
    private JComponent focusableFrom(final Component c) {
        if (c == null) {
            return null;
        }
        if (c == _boilerplatePanel) {
            return _boilerplatePanel; // _boilerplate is already a JComponent, no additional leg work required.
        }   
        return GraphicsUtils.getFocusableComponentOrChild(c, true);  
    }
    
    private boolean isAccordionActivationFocusListener(FocusListener l) {
        // Any listener whose class name contains "DrawerUI" qualifies.
        return l.getClass().getName().contains("DrawerUI"); // recognizes the drawer's listener by its class name.
    }
    
    private class FocusFindAction
        extends AbstractAction {
    
        public FocusFindAction() {
        }

        public void actionPerformed(ActionEvent e) {
            // Acts on the catalog view returned by CatFactory, whatever panel the key was pressed
            // in.
            ResCatView rcv = CatFactory.resCatView();
            rcv.setFocusOnFind();
        }
    }
}
