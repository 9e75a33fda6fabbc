/*
 * A Swing window that turns a typed code string into a Barbecue Barcode with a chosen symbology,
 * bar size, resolution and caption settings. The constructor loads default values before it builds
 * the form, and the form's fields start from those values. Pressing Generate runs
 * processFieldValues, which copies validated text into the private fields. It then runs
 * generateBarcode, which picks a BarcodeFactory method by combo index, may ask follow-up
 * questions, and applies the stored settings. When both succeed, the frame is passed to
 * BGViewWindow, and getBarcode returns the last barcode built.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import net.sourceforge.barbecue.Barcode;
import net.sourceforge.barbecue.BarcodeException;
import net.sourceforge.barbecue.BarcodeFactory;

public class BarGen extends JFrame
  implements ActionListener, ItemListener {

  private static final String strApplicationName = "BarGen";
  public static final String strApplicationVersion = "1.18";
  public static final String strApplicationVDate = "2011-06-03";

  /**
   * Null until the first successful generateBarcode; a failed attempt does not assign it, so it
   * keeps the previously built barcode.
   */
  private Barcode barcode;
  /**
   * Last values accepted by processFieldValues. These, not the text fields, are what
   * generateBarcode reads.
   */
  private String strCode;
  private int intBarWidth;
  private int intBarHeight;
  private int intResolution;
  /**
   * Kept in step with the check box by itemStateChanged rather than read from the box when
   * generating.
   */
  private boolean boolPrintCode;
  private int intFontSize;

  private JLabel jlabTitle;
  private JLabel jlabSubTitle;

  private JLabel jlabCodeHeadline;
  private JTextField jtxtfCode;
  private JLabel jlabBarcodeType;
  private JComboBox jcomboBarcodeType;
  private JLabel jlabBarWidth;
  private JTextField jtxtfBarWidth;
  private JLabel jlabBarHeight;
  private JTextField jtxtfBarHeight;
  private JLabel jlabResolution;
  private JTextField jtxtfResolution;
  private JCheckBox jchkbPrintCode;
  private JLabel jlabFontSize;
  private JTextField jtxtfFontSize;

  private JButton jbutGenerate;
  private JButton jbutAbout;
  private JButton jbutQuit;

  /**
   * The title is built from the static name and version, for example "BarGen 1.18".
   */
  public BarGen() {
    setTitle(new StringBuffer().append(
      getStrApplicationName()).append(" ").append(
      getStrApplicationVersion()).toString());
    // initVars must run before initGUI, because the text fields and check box are seeded from the
    // getters; reversed, the numeric fields would show 0 and the code field would start empty.
    initVars();
    initGUI();
    // Closing the window ends the whole JVM through quitProgramme, the same path the Quit button
    // takes.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent pWindowEvent) {
        quitProgramme();
      }
    });
    setVisible(true);
  }

  private void initVars() {
    strCode = "My Barcode";
    intBarWidth = 1;
    intBarHeight = 100;
    intResolution = 300;
    boolPrintCode = true;
    intFontSize = 16;
  }

  /**
   * One GridBagConstraints object is reused for every cell of the main panel. Each setting such as
   * fill, anchor, insets or ipadx carries over to later components until it is reassigned, so the
   * order of assignments matters.
   */
  private void initGUI() {
    JPanel contentPanel = new JPanel();
    GridBagLayout mainGBL = new GridBagLayout();
    contentPanel.setLayout(mainGBL);
    GridBagConstraints mainGBC = new GridBagConstraints();
    mainGBC.fill = GridBagConstraints.NONE;
    mainGBC.anchor = GridBagConstraints.CENTER;
    mainGBC.insets = new Insets(20,15,0,15);

    // The title gets a large red bold font; the SOUTH anchor and BOTTOM alignment push it down
    // toward the subtitle.
    jlabTitle = new JLabel(getStrApplicationName(), SwingConstants.CENTER);
    mainGBC.anchor = GridBagConstraints.SOUTH;
    BGUtil.buildConstraints(mainGBC,0,0,3,1,100,30);
    Font jlabTitleFont = new Font("SansSerif", Font.BOLD, 30);
    jlabTitle.setForeground(Color.red);
    jlabTitle.setFont(jlabTitleFont);
    jlabTitle.setVerticalAlignment(SwingConstants.BOTTOM);
    mainGBL.setConstraints(jlabTitle, mainGBC);
    contentPanel.add(jlabTitle);

    jlabSubTitle = new JLabel("Barcode Generation Tool", SwingConstants.CENTER);
    mainGBC.anchor = GridBagConstraints.NORTH;
    // A wider bottom inset separates the title block from the input rows below.
    mainGBC.insets = new Insets(0,15,25,15);
    BGUtil.buildConstraints(mainGBC,0,1,3,1,100,20);
    Font jlabSubTitleFont = new Font("SansSerif", Font.BOLD, 12);
    jlabSubTitle.setForeground(Color.red);
    jlabSubTitle.setFont(jlabSubTitleFont);
    jlabSubTitle.setVerticalAlignment(SwingConstants.TOP);
    mainGBL.setConstraints(jlabSubTitle, mainGBC);
    contentPanel.add(jlabSubTitle);

    jlabCodeHeadline = new JLabel("Code:", SwingConstants.CENTER);
    mainGBC.anchor = GridBagConstraints.WEST;
    mainGBC.insets = new Insets(20,15,0,15);
    BGUtil.buildConstraints(mainGBC,0,2,3,1,100,5);
    mainGBL.setConstraints(jlabCodeHeadline, mainGBC);
    contentPanel.add(jlabCodeHeadline);

    // LimitedLengthDocument(50) backs the field, and 50 is also its column count; the initial text
    // comes from strCode.
    jtxtfCode = new JTextField(new LimitedLengthDocument(50), getStrCode(), 50);
    // HORIZONTAL fill lets the code field stretch across the row. It is set back to NONE for the
    // next label; otherwise the label and the combo box would stretch too.
    mainGBC.fill = GridBagConstraints.HORIZONTAL;
    mainGBC.anchor = GridBagConstraints.WEST;
    mainGBC.insets = new Insets(0,15,15,15);
    BGUtil.buildConstraints(mainGBC,0,3,3,1,100,5);
    mainGBL.setConstraints(jtxtfCode, mainGBC);
    contentPanel.add(jtxtfCode);

    jlabBarcodeType = new JLabel("Barcode Type:", SwingConstants.CENTER);
    mainGBC.fill = GridBagConstraints.NONE;
    mainGBC.anchor = GridBagConstraints.WEST;
    mainGBC.insets = new Insets(0,15,0,15);
    BGUtil.buildConstraints(mainGBC,0,4,3,1,100,5);
    mainGBL.setConstraints(jlabBarcodeType, mainGBC);
    contentPanel.add(jlabBarcodeType);

    // The position of each item is its meaning: generateBarcode switches on getSelectedIndex, so
    // adding, removing or reordering an item requires renumbering the switch cases to match.
    jcomboBarcodeType = new JComboBox();
    jcomboBarcodeType.addItem("2 of 7");
    jcomboBarcodeType.addItem("3 of 9");
    jcomboBarcodeType.addItem("Bookland");
    jcomboBarcodeType.addItem("Codabar");
    jcomboBarcodeType.addItem("Code 128 (Switched)");
    jcomboBarcodeType.addItem("Code 128A");
    jcomboBarcodeType.addItem("Code 128B");
    jcomboBarcodeType.addItem("Code 128C");
    jcomboBarcodeType.addItem("Code 39");
    jcomboBarcodeType.addItem("EAN-128");
    jcomboBarcodeType.addItem("EAN-13");
    jcomboBarcodeType.addItem("GTIN");
    jcomboBarcodeType.addItem("Interleaved 2 of 5");
    jcomboBarcodeType.addItem("Monarch");
    jcomboBarcodeType.addItem("NW-7");
    jcomboBarcodeType.addItem("PDF417");
    jcomboBarcodeType.addItem("PostNet");
    jcomboBarcodeType.addItem("Random Weight UPC-A");
    jcomboBarcodeType.addItem("SCC-14");
    jcomboBarcodeType.addItem("SIDN");
    jcomboBarcodeType.addItem("SSCC-18");
    jcomboBarcodeType.addItem("Standard 2 of 5");
    jcomboBarcodeType.addItem("UCC-128");
    jcomboBarcodeType.addItem("UPC-A");
    jcomboBarcodeType.addItem("USD-3");
    jcomboBarcodeType.addItem("USD-4");
    jcomboBarcodeType.addItem("USPS");
    jcomboBarcodeType.setToolTipText("Select Barcode Type");
    // Code 128B
    jcomboBarcodeType.setSelectedIndex(6);
    mainGBC.insets = new Insets(0,15,20,15);
    BGUtil.buildConstraints(mainGBC,0,5,3,1,100,5);
    mainGBL.setConstraints(jcomboBarcodeType, mainGBC);
    // Selecting an item fires actionPerformed, but no branch there matches the combo box; the
    // index is only read when Generate is pressed.
    jcomboBarcodeType.addActionListener(this);
    contentPanel.add(jcomboBarcodeType);

    // The width, height and resolution inputs sit in one row of a nested panel with its own
    // GridBagLayout and constraints object, so its settings do not leak into the main grid.
    JPanel jpanBarWidthPanel = new JPanel();
    GridBagLayout jpanBarWidthPanelGBL = new GridBagLayout();
    jpanBarWidthPanel.setLayout(jpanBarWidthPanelGBL);
    GridBagConstraints jpanBarWidthPanelGBC = new GridBagConstraints();
    jpanBarWidthPanelGBC.fill = GridBagConstraints.NONE;
    jpanBarWidthPanelGBC.anchor = GridBagConstraints.CENTER;
    jpanBarWidthPanelGBC.ipadx = 5;
    jpanBarWidthPanelGBC.ipady = 5;

    jlabBarWidth = new JLabel("Bar Width:", SwingConstants.CENTER);
    jpanBarWidthPanelGBC.anchor = GridBagConstraints.EAST;
    jpanBarWidthPanelGBC.insets = new Insets(0,0,0,0);
    BGUtil.buildConstraints(jpanBarWidthPanelGBC,0,0,1,1,17,100);
    jpanBarWidthPanelGBL.setConstraints(jlabBarWidth, jpanBarWidthPanelGBC);
    jpanBarWidthPanel.add(jlabBarWidth);

    // The document limit and column count are both 2 here, 3 for height and 4 for resolution. The
    // numbers are shown as text through string concatenation.
    jtxtfBarWidth = new JTextField(new LimitedLengthDocument(2), "" + getIntBarWidth(), 2);
    jpanBarWidthPanelGBC.anchor = GridBagConstraints.WEST;
    jpanBarWidthPanelGBC.insets = new Insets(0,2,0,0);
    BGUtil.buildConstraints(jpanBarWidthPanelGBC,1,0,1,1,8,100);
    jpanBarWidthPanelGBL.setConstraints(jtxtfBarWidth, jpanBarWidthPanelGBC);
    jpanBarWidthPanel.add(jtxtfBarWidth);

    jlabBarHeight = new JLabel("Bar Height:", SwingConstants.CENTER);
    jpanBarWidthPanelGBC.anchor = GridBagConstraints.EAST;
    jpanBarWidthPanelGBC.insets = new Insets(0,10,0,0);
    BGUtil.buildConstraints(jpanBarWidthPanelGBC,2,0,1,1,17,100);
    jpanBarWidthPanelGBL.setConstraints(jlabBarHeight, jpanBarWidthPanelGBC);
    jpanBarWidthPanel.add(jlabBarHeight);

    jtxtfBarHeight = new JTextField(new LimitedLengthDocument(3), "" + getIntBarHeight(), 3);
    jpanBarWidthPanelGBC.anchor = GridBagConstraints.WEST;
    jpanBarWidthPanelGBC.insets = new Insets(0,2,0,0);
    BGUtil.buildConstraints(jpanBarWidthPanelGBC,3,0,1,1,12,100);
    jpanBarWidthPanelGBL.setConstraints(jtxtfBarHeight, jpanBarWidthPanelGBC);
    jpanBarWidthPanel.add(jtxtfBarHeight);

    jlabResolution = new JLabel("Resolution:", SwingConstants.CENTER);
    jpanBarWidthPanelGBC.anchor = GridBagConstraints.EAST;
    jpanBarWidthPanelGBC.insets = new Insets(0,10,0,0);
    BGUtil.buildConstraints(jpanBarWidthPanelGBC,4,0,1,1,20,100);
    jpanBarWidthPanelGBL.setConstraints(jlabResolution, jpanBarWidthPanelGBC);
    jpanBarWidthPanel.add(jlabResolution);

    jtxtfResolution = new JTextField(new LimitedLengthDocument(4), "" + getIntResolution(), 4);
    jpanBarWidthPanelGBC.anchor = GridBagConstraints.WEST;
    jpanBarWidthPanelGBC.insets = new Insets(0,2,0,0);
    BGUtil.buildConstraints(jpanBarWidthPanelGBC,5,0,1,1,16,100);
    jpanBarWidthPanelGBL.setConstraints(jtxtfResolution, jpanBarWidthPanelGBC);
    jpanBarWidthPanel.add(jtxtfResolution);

    // The nested panel fills a single main-grid cell, stretched horizontally like the code field.
    mainGBC.fill = GridBagConstraints.HORIZONTAL;
    mainGBC.anchor = GridBagConstraints.WEST;
    mainGBC.insets = new Insets(20,15,20,15);
    BGUtil.buildConstraints(mainGBC,0,6,3,1,100,5);
    mainGBL.setConstraints(jpanBarWidthPanel, mainGBC);
    contentPanel.add(jpanBarWidthPanel);

    JPanel jpanCodeTextPanel = new JPanel();
    GridBagLayout jpanCodeTextPanelGBL = new GridBagLayout();
    jpanCodeTextPanel.setLayout(jpanCodeTextPanelGBL);
    GridBagConstraints jpanCodeTextPanelGBC = new GridBagConstraints();
    jpanCodeTextPanelGBC.fill = GridBagConstraints.NONE;
    jpanCodeTextPanelGBC.anchor = GridBagConstraints.CENTER;
    jpanCodeTextPanelGBC.ipadx = 5;
    jpanCodeTextPanelGBC.ipady = 5;

    // The box starts from boolPrintCode. Registering this frame as item listener keeps that field
    // updated on every toggle.
    jchkbPrintCode = new JCheckBox("Print Code Text", getBoolPrintCode());
    jchkbPrintCode.addItemListener(this);
    jpanCodeTextPanelGBC.fill = GridBagConstraints.NONE;
    jpanCodeTextPanelGBC.anchor = GridBagConstraints.CENTER;
    jpanCodeTextPanelGBC.insets = new Insets(0,10,0,0);
    BGUtil.buildConstraints(jpanCodeTextPanelGBC,0,0,1,1,50,100);
    jpanCodeTextPanelGBL.setConstraints(jchkbPrintCode, jpanCodeTextPanelGBC);
    jpanCodeTextPanel.add(jchkbPrintCode);

    jlabFontSize = new JLabel("Font Size:", SwingConstants.CENTER);
    jpanCodeTextPanelGBC.anchor = GridBagConstraints.EAST;
    jpanCodeTextPanelGBC.insets = new Insets(0,0,0,0);
    BGUtil.buildConstraints(jpanCodeTextPanelGBC,1,0,1,1,15,100);
    jpanCodeTextPanelGBL.setConstraints(jlabFontSize, jpanCodeTextPanelGBC);
    jpanCodeTextPanel.add(jlabFontSize);

    jtxtfFontSize = new JTextField(new LimitedLengthDocument(2), "" + getIntFontSize(), 2);
    jpanCodeTextPanelGBC.anchor = GridBagConstraints.WEST;
    jpanCodeTextPanelGBC.insets = new Insets(0,2,0,0);
    BGUtil.buildConstraints(jpanCodeTextPanelGBC,2,0,1,1,35,100);
    jpanCodeTextPanelGBL.setConstraints(jtxtfFontSize, jpanCodeTextPanelGBC);
    jpanCodeTextPanel.add(jtxtfFontSize);

    mainGBC.fill = GridBagConstraints.HORIZONTAL;
    mainGBC.anchor = GridBagConstraints.WEST;
    mainGBC.insets = new Insets(20,15,20,15);
    BGUtil.buildConstraints(mainGBC,0,7,3,1,100,5);
    mainGBL.setConstraints(jpanCodeTextPanel, mainGBC);
    contentPanel.add(jpanCodeTextPanel);

    // The ipadx and ipady set here stay on mainGBC, so all three buttons get the same extra
    // internal padding. The 50-pixel top inset separates them from the inputs.
    mainGBC.fill = GridBagConstraints.NONE;
    mainGBC.anchor = GridBagConstraints.CENTER;
    mainGBC.ipadx = 10;
    mainGBC.ipady = 10;
    mainGBC.insets = new Insets(50,15,15,15);
    jbutGenerate = new JButton("Generate");
    jbutGenerate.setMnemonic('g');
    BGUtil.buildConstraints(mainGBC,0,8,1,1,33,40);
    jbutGenerate.addActionListener(this);
    jbutGenerate.setToolTipText("Generate Barcode");
    mainGBL.setConstraints(jbutGenerate, mainGBC);
    contentPanel.add(jbutGenerate);

    jbutAbout = new JButton("About");
    jbutAbout.setMnemonic('a');
    BGUtil.buildConstraints(mainGBC,1,8,1,1,33,40);
    jbutAbout.addActionListener(this);
    jbutAbout.setToolTipText(new StringBuffer().append(
      "About ").append(getStrApplicationName()).toString());
    mainGBL.setConstraints(jbutAbout, mainGBC);
    contentPanel.add(jbutAbout);

    jbutQuit = new JButton("Quit");
    jbutQuit.setMnemonic('q');
    BGUtil.buildConstraints(mainGBC,2,8,1,1,34,40);
    jbutQuit.addActionListener(this);
    jbutQuit.setToolTipText("Quit Application");
    mainGBL.setConstraints(jbutQuit, mainGBC);
    contentPanel.add(jbutQuit);

    // pack runs first so the frame has its preferred size when BGUtil.centerComponent is called.
    setContentPane(contentPanel);
    pack();
    BGUtil.centerComponent(this);
  }

  public String getStrCode() {
    return strCode;
  }

  public int getIntBarWidth() {
    return intBarWidth;
  }

  public int getIntBarHeight() {
    return intBarHeight;
  }

  public int getIntResolution() {
    return intResolution;
  }

  public boolean getBoolPrintCode() {
    return boolPrintCode;
  }

  public int getIntFontSize() {
    return intFontSize;
  }

  public Barcode getBarcode() {
    return barcode;
  }

  public static String getStrApplicationName() {
    return strApplicationName;
  }

  public static String getStrApplicationVersion() {
    return strApplicationVersion;
  }

  public static String getStrApplicationVDate() {
    return strApplicationVDate;
  }

  /**
   * Exits immediately with status 0, without any confirmation.
   */
  private static void quitProgramme() {
    System.exit(0);
  }

  /**
   * Validates the five inputs in a fixed order: code, bar width, bar height, resolution, font
   * size. It stops at the first bad one with a beep and an error dialog, and returns true only
   * when all pass. Each accepted value is stored before the next is checked. A failure at, say,
   * resolution therefore leaves the new code, width and height stored but the old resolution and
   * font size.
   */
  public boolean processFieldValues() {
    boolean boolReturn = false;
    String strCodeTemp = jtxtfCode.getText();
    // Only length is tested, so a code of just spaces passes here and is left to the barcode
    // factory to accept or reject.
    if (strCodeTemp == null || strCodeTemp.length() <= 0) {
      Toolkit.getDefaultToolkit().beep();
      JOptionPane.showMessageDialog(this,
                                    "Please enter a code.",
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);
    } else {
      // The code is stored before any number is checked; a later failure does not undo it.
      strCode = strCodeTemp;
      Integer intBarWidthTemp =
         BGUtil.editStringToInteger(jtxtfBarWidth.getText());
      // A null result from BGUtil.editStringToInteger and any value of zero or below are both
      // rejected; for example, "0" fails and "3" is accepted as 3.
      if (intBarWidthTemp == null || intBarWidthTemp.intValue() <= 0) {
        Toolkit.getDefaultToolkit().beep();
        JOptionPane.showMessageDialog(this,
                                      "Please enter a valid Bar Width.",
                                      "Error",
                                      JOptionPane.ERROR_MESSAGE);
      } else {
        intBarWidth = intBarWidthTemp.intValue();
        // The parsed number is written back, so the field shows what was stored rather than the
        // raw text typed.
        jtxtfBarWidth.setText("" + getIntBarWidth());
        Integer intBarHeightTemp =
          BGUtil.editStringToInteger(jtxtfBarHeight.getText());
        if (intBarHeightTemp == null || intBarHeightTemp.intValue() <= 0) {
          Toolkit.getDefaultToolkit().beep();
          JOptionPane.showMessageDialog(this,
                                        "Please enter a valid Bar Height.",
                                        "Error",
                                        JOptionPane.ERROR_MESSAGE);
        } else {
          intBarHeight = intBarHeightTemp.intValue();
          jtxtfBarHeight.setText("" + getIntBarHeight());
          Integer intResolutionTemp =
            BGUtil.editStringToInteger(jtxtfResolution.getText());
          if (intResolutionTemp == null || intResolutionTemp.intValue() <= 0) {
            Toolkit.getDefaultToolkit().beep();
            JOptionPane.showMessageDialog(this,
                                          "Please enter a valid Resolution.",
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
          } else {
            intResolution = intResolutionTemp.intValue();
            jtxtfResolution.setText("" + getIntResolution());
            Integer intFontSizeTemp =
              BGUtil.editStringToInteger(jtxtfFontSize.getText());
            if (intFontSizeTemp == null || intFontSizeTemp.intValue() <= 0) {
              Toolkit.getDefaultToolkit().beep();
              JOptionPane.showMessageDialog(this,
                                            "Please enter a valid Font Size.",
                                            "Error",
                                            JOptionPane.ERROR_MESSAGE);
            } else {
              intFontSize = intFontSizeTemp.intValue();
              jtxtfFontSize.setText("" + getIntFontSize());
              // Only reached after all four numeric checks pass.
              boolReturn = true;
            }
          }
        }
      }
    }
    return boolReturn;
  }

  /**
   * Builds the barcode from the stored code and the selected combo index, then applies the stored
   * size, resolution, caption flag and font. It returns false when the factory throws
   * BarcodeException, or when the index matches no case (for instance -1 with no selection). In
   * both cases the barcode field keeps its earlier value.
   */
  public boolean generateBarcode() {
    boolean boolReturn = false;
    try {
      // case values follow the order of the combo box items
      switch (jcomboBarcodeType.getSelectedIndex()) {
        case 0 :
          barcode = BarcodeFactory.create2of7(getStrCode());
          boolReturn = true;
          break;
        case 1 :
          // This case and those for Code 39, Interleaved 2 of 5, Standard 2 of 5 and USD-3 first
          // show a modal yes/no question. Its answer is passed as the checksum flag to the
          // factory.
          barcode = BarcodeFactory.create3of9(getStrCode(), askCheckSumRequired());
          boolReturn = true;
          break;
        case 2 :
          barcode = BarcodeFactory.createBookland(getStrCode());
          boolReturn = true;
          break;
        case 3 :
          barcode = BarcodeFactory.createCodabar(getStrCode());
          boolReturn = true;
          break;
        case 4 :
          barcode = BarcodeFactory.createCode128(getStrCode());
          boolReturn = true;
          break;
        case 5 :
          barcode = BarcodeFactory.createCode128A(getStrCode());
          boolReturn = true;
          break;
        case 6 :
          barcode = BarcodeFactory.createCode128B(getStrCode());
          boolReturn = true;
          break;
        case 7 :
          barcode = BarcodeFactory.createCode128C(getStrCode());
          boolReturn = true;
          break;
        case 8 :
          barcode = BarcodeFactory.createCode39(getStrCode(), askCheckSumRequired());
          boolReturn = true;
          break;
        case 9 :
          barcode = BarcodeFactory.createEAN128(getStrCode());
          boolReturn = true;
          break;
        case 10 :
          barcode = BarcodeFactory.createEAN13(getStrCode());
          boolReturn = true;
          break;
        case 11 :
          barcode = BarcodeFactory.createGlobalTradeItemNumber(getStrCode());
          boolReturn = true;
          break;
        case 12 :
          barcode = BarcodeFactory.createInt2of5(getStrCode(), askCheckSumRequired());
          boolReturn = true;
          break;
        case 13 :
          barcode = BarcodeFactory.createMonarch(getStrCode());
          boolReturn = true;
          break;
        case 14 :
          barcode = BarcodeFactory.createNW7(getStrCode());
          boolReturn = true;
          break;
        case 15 :
          barcode = BarcodeFactory.createPDF417(getStrCode());
          boolReturn = true;
          break;
        case 16 :
          barcode = BarcodeFactory.createPostNet(getStrCode());
          boolReturn = true;
          break;
        case 17 :
          barcode = BarcodeFactory.createRandomWeightUPCA(getStrCode());
          boolReturn = true;
          break;
        case 18 :
          barcode = BarcodeFactory.createSCC14ShippingCode(getStrCode());
          boolReturn = true;
          break;
        case 19 :
          barcode = BarcodeFactory.createShipmentIdentificationNumber(getStrCode());
          boolReturn = true;
          break;
        case 20 :
          barcode = BarcodeFactory.createSSCC18(getStrCode());
          boolReturn = true;
          break;
        case 21 :
          barcode = BarcodeFactory.createStd2of5(getStrCode(), askCheckSumRequired());
          boolReturn = true;
          break;
        case 22 :
          // Cancelling the identifier dialog returns "" rather than null. So cancel does not abort
          // generation; it falls into the blank-identifier branch below.
          String strAI = askApplicationIdentifier();
          // An empty identifier is replaced by a single space before calling createUCC128.
          if (strAI.length() <= 0) {
            strAI = " ";
          }
          barcode = BarcodeFactory.createUCC128(strAI, getStrCode());
          boolReturn = true;
          break;
        case 23 :
          barcode = BarcodeFactory.createUPCA(getStrCode());
          boolReturn = true;
          break;
        case 24 :
          barcode = BarcodeFactory.createUSD3(getStrCode(), askCheckSumRequired());
          boolReturn = true;
          break;
        case 25 :
          barcode = BarcodeFactory.createUSD4(getStrCode());
          boolReturn = true;
          break;
        case 26 :
          barcode = BarcodeFactory.createUSPS(getStrCode());
          boolReturn = true;
          break;
      }
    } catch (BarcodeException e) {
      // Factory rejections, such as characters a symbology cannot encode, are turned into a false
      // result. The caller then shows the hint dialog.
      boolReturn = false;
    }
    // The settings are applied only to a freshly created barcode, so each Generate uses the values
    // validated just before.
    if (boolReturn) {
      barcode.setBarHeight(getIntBarHeight());
      barcode.setBarWidth(getIntBarWidth());
      barcode.setResolution(getIntResolution());
      barcode.setDrawingText(getBoolPrintCode());
      // The caption font uses the validated font size; if no "Arial" font is installed, AWT
      // substitutes a default font.
      Font font = new Font("Arial", Font.PLAIN, getIntFontSize());
      barcode.setFont(font);
    }
    return boolReturn;
  }

  /**
   * Beeps, then asks with a modal yes/no dialog. Only an explicit Yes gives true; No or closing
   * the dialog gives false.
   */
  public boolean askCheckSumRequired() {
    boolean boolReturn = false;
    Toolkit.getDefaultToolkit().beep();
    if (JOptionPane.showConfirmDialog(this,
                                      "Is checksum required for barcode?",
                                      "Checksum",
                                      JOptionPane.YES_NO_OPTION,
                                      JOptionPane.QUESTION_MESSAGE)
        == JOptionPane.YES_OPTION) {
      boolReturn = true;
    }
    return boolReturn;
  }

  public String askApplicationIdentifier() {
    String strReturn = "";
    Toolkit.getDefaultToolkit().beep();
    // showInputDialog returns null when the user cancels or closes the dialog. That is mapped to
    // "" below so callers can always call length().
    strReturn = JOptionPane.showInputDialog(this,
                                            "Please enter an UCC-128 Application Identifier.",
                                            "Application Identifier",
                                            JOptionPane.INFORMATION_MESSAGE);
    if (strReturn == null) {
      strReturn = "";
    }
    return strReturn;
  }

  /**
   * Identifies the source by reference against the three button fields. Generate needs both steps
   * to succeed. A validation failure has already shown its own message, so only a generation
   * failure shows the hint dialog here.
   */
  public void actionPerformed(ActionEvent pActionEvent) {
    Object eventSource = pActionEvent.getSource();
    if (eventSource == jbutGenerate) {
      if (processFieldValues()) {
        if (generateBarcode()) {
          // The frame itself is handed to the view window; a new window is created for every
          // successful Generate.
          new BGViewWindow(this);
        } else {
          Toolkit.getDefaultToolkit().beep();
          JOptionPane.showMessageDialog(this,
                                        "Barcode couldn't get generated.\n"
                                          + "\n"
                                          + "Please check Code field for invalid characters.\n"
                                          + "Some barcode types also require a certain number of digits.\n"
                                          + "EAN-13 and UPC-A are entered without check digit.",
                                        "Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }
    } else if (eventSource == jbutAbout) {
      // A new About window is created on every click of the button.
      new BGAboutWindow(this);
    } else if (eventSource == jbutQuit) {
      quitProgramme();
    }
  }

  /**
   * Resets the flag to false, then sets it to true only for a SELECTED change, so a DESELECTED
   * event leaves it false. Events from other sources are ignored.
   */
  public void itemStateChanged(ItemEvent pItemEvent) {
    if (pItemEvent.getItemSelectable() == jchkbPrintCode) {
      boolPrintCode = false;
      if (pItemEvent.getStateChange() == ItemEvent.SELECTED) {
        boolPrintCode = true;
      }
    }
  }

  /**
   * The constructor builds, centers and shows the frame itself, so main needs no further calls.
   */
  public static void main(String[] strArray) {
    new BarGen();
  }
}
