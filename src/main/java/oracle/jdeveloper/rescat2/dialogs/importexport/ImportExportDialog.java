package oracle.jdeveloper.rescat2.dialogs.importexport;

import oracle.jdevimpl.rescat2.dialogs.importexport.ExportDialog;
import oracle.jdevimpl.rescat2.dialogs.importexport.ImportDialog;
import oracle.jdevimpl.rescat2.dialogs.importexport.SelectionPanelControl;

/**
 * Base class of the dialogs launched from the import and export flows.
 */
public abstract class ImportExportDialog {

	  private final SelectionPanelControl mPanelControl;

	  protected ImportExportDialog(SelectionPanelControl panelControl)
	  {
		  mPanelControl = panelControl;
	  }
	  
	  /**
	   * This is the entry point to show the import or export dialog.
	   *
	   * @param panelControl The SelectionPanelControl that controls the panel.
	   */
	  public static void show(final SelectionPanelControl panelControl) {
		  ImportExportDialog dialog;
		  // isImport alone picks the subclass; any other control state gives an ExportDialog.
		  if( panelControl.isImport() )
			  dialog = new ImportDialog( panelControl );
		  else
			  dialog = new ExportDialog( panelControl );
		  // The subclass reaches the panel control it was built with through
		  // getSelectionPanelControl.
		  dialog.launch();
	  }

	  protected abstract void launch();

	  protected SelectionPanelControl getSelectionPanelControl() {
			return mPanelControl;
	  }
}
