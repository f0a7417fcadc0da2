/*
 * Lets a user pick configuration .ini files, checks that each one is convertible and lists them as
 * rows in a five-column table, then converts the checked rows into new files through
 * ConfigConvertFunc. Adding a file reads its first three lines and asks
 * ConfigConvertFunc.check_model for a target model, which fills the row. Converting picks each
 * row's output folder from the radio buttons and finds an output name that is not taken. It then
 * calls ConfigConvertFunc.convert_config and writes Success or an error label into the Status
 * column. The Boolean column 0 of the table model is shared state between the row checkboxes and
 * the header select-all checkbox, and check_select_all and the header click listener keep the two
 * in step.
 */
package config.convert.tool;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Main window of the tool. Each table row is one unit of work: a checked flag, the input File, the
 * model string from check_model, an editable output file name and a status text. The model column
 * indices 0 to 4 are written as literals throughout this class.
 */
public class ConverterForm extends javax.swing.JFrame {

    /**
     * Each form keeps its own renderer, bound to its own table header.
     */
    public SelectAllRenderer HeaderCheckbox;
    /**
     * One help window per form, built by the field initializer before the constructor runs and
     * reused by every click on the help icon. btn_addActionPerformed disposes the one that belongs
     * to its temporary parent form.
     */
    final HelpForm help_form = new HelpForm();
    
    /**
     * Turns a negative code returned by ConfigConvertFunc.convert_config into a section label and
     * writes it to the Status cell (model column 4) of the given row. The named codes run from -1
     * to -96, and the value is returned unchanged.
     */
    private int convert_error(int row, int error_flag) {
        String error_msg;
        switch (error_flag) {
            case -96:
                error_msg = "port event settings";
                break;
            case -95:
                error_msg = "system event settings";
                break;
            case -94:
                error_msg = "management interface (write)";
                break;
            case -93:
                error_msg = "PoE warning setting pass";
                break;
            case -92:
                error_msg = "PoE port time tabling";
                break;
            case -91:
                error_msg = "PoE device failure check";
                break;
            case -90:
                error_msg = "PoE port setting";
                break;
            case -89:
                error_msg = "power over ethernet";
                break;
            case -88:
                error_msg = "ACL port attachment";
                break;
            case -87:
                error_msg = "ACL name";
                break;
            case -86:
                error_msg = "access control list";
                break;
            case -85:
                error_msg = "DHCP option 82";
                break;
            case -84:
                error_msg = "PIM SM setting";
                break;
            case -83:
                error_msg = "PIM DM setting";
                break;
            case -82:
                error_msg = "DVMRP setting";
                break;
            case -81:
                error_msg = "OSPF aggregation setting";
                break;
            case -80:
                error_msg = "OSPF virtual setting";
                break;
            case -79:
                error_msg = "OSPF interface setting";
                break;
            case -78:
                error_msg = "OSPF area setting";
                break;
            case -77:
                error_msg = "OSPF global setting";
                break;
            case -76:
                error_msg = "VRRP setting";
                break;
            case -75:
                error_msg = "static route setting";
                break;
            case -74:
                error_msg = "RIP setting";
                break;
            case -73:
                error_msg = "interface setting";
                break;
            case -72:
                error_msg = "setup mirror port";
                break;
            case -71:
                error_msg = "setup set device IP";
                break;
            case -70:
                error_msg = "setup modbus";
                break;
            case -69:
                error_msg = "PROFINETIO";
                break;
            case -68:
                error_msg = "setup ethernet/IP";
                break;
            case -67:
                error_msg = "indubtrial protocol";
                break;
            case -66:
                error_msg = "setup link-swap fast recovery";
                break;
            case -65:
                error_msg = "port events read(read)";
                break;
            case -64:
                error_msg = "system events read(read)";
                break;
            case -63:
                error_msg = "relay warning event setting(read)";
                break;
            case -62:
                error_msg = "email warning event setting(read)";
                break;
            case -61:
                error_msg = "email information setting";
                break;
            case -60:
                error_msg = "email warning setting";
                break;
            case -59:
                error_msg = "auto warning setting";
                break;
            case -58:
                error_msg = "setup filter unknown unicast";
                break;
            case -57:
                error_msg = "rate limiting port disabled mode";
                break;
            case -56:
                error_msg = "rate limiting normal mode";
                break;
            case -55:
                error_msg = "loop protection (write)";
                break;
            case -54:
                error_msg = "loop protection (read)";
                break;
            case -53:
                error_msg = "broadcast storm protection (write)";
                break;
            case -52:
                error_msg = "broadcast storm protection (read)";
                break;
            case -51:
                error_msg = "ingress rate limiting";
                break;
            case -50:
                error_msg = "egress rate limiting (write)";
                break;
            case -49:
                error_msg = "egress rate limiting (read)";
                break;
            case -48:
                error_msg = "egress rate limiting";
                break;
            case -47:
                error_msg = "bandwidth management";
                break;
            case -46:
                error_msg = "multicast filtering behavior";
                break;
            case -45:
                error_msg = "GMRP";
                break;
            case -44:
                error_msg = "add static multicast MAC";
                break;
            case -43:
                error_msg = "IGMP snooping";
                break;
            case -42:
                error_msg = "multicast filtering";
                break;
            case -41:
                error_msg = "port based VLAN";
                break;
            case -40:
                error_msg = "QinQ";
                break;
            case -39:
                error_msg = "802.1Q VLAN";
                break;
            case -38:
                error_msg = "VLAN";
                break;
            case -37:
                error_msg = "DSCP mapping";
                break;
            case -36:
                error_msg = "CoS mapping";
                break;
            case -35:
                error_msg = "QoS classification";
                break;
            case -34:
                error_msg = "traffic prioritization";
                break;
            case -33:
                error_msg = "MSTP";
                break;
            case -32:
                error_msg = "RSTP";
                break;
            case -31:
                error_msg = "turbo ring v2 setting";
                break;
            case -30:
                error_msg = "turbo ring setting";
                break;
            case -29:
                error_msg = "turbo chan setting";
                break;
            case -28:
                error_msg = "communication redundancy";
                break;
            case -27:
                error_msg = "802.1x local database";
                break;
            case -26:
                error_msg = "802.1x setting";
                break;
            case -25:
                error_msg = "802.1x";
                break;
            case -24:
                error_msg = "static port lock";
                break;
            case -23:
                error_msg = "auth server setting";
                break;
            case -22:
                error_msg = "user login auth setting";
                break;
            case -21:
                error_msg = "security";
                break;
            case -20:
                error_msg = "PTP port setting";
                break;
            case -19:
                error_msg = "PTP";
                break;
            case -18:
                error_msg = "daylight saving";
                break;
            case -17:
                error_msg = "time";
                break;
            case -16:
                error_msg = "auto backup configuration";
                break;
            case -15:
                error_msg = "TFTP";
                break;
            case -14:
                error_msg = "system file update";
                break;
            case -13:
                error_msg = "LLDP";
                break;
            case -12:
                error_msg = "SNMP";
                break;
            case -11:
                error_msg = "DHCP relay period";
                break;
            case -10:
                error_msg = "port trunking";
                break;
            case -9:
                error_msg = "network";
                break;
            case -8:
                error_msg = "port";
                break;
            case -7:
                error_msg = "accseeible IP";
                break;
            case -6:
                error_msg = "passward setting";
                break;
            case -5:
                error_msg = "GARP timer";
                break;
            case -4:
                error_msg = "login model";
                break;
            case -3:
                error_msg = "system identificaiton";
                break;
            case -2:
                error_msg = "convet model";
                break;
            case -1:
                error_msg = "file format";
                break;
            // Any code outside -1 to -96 lands here, positive values included.
            default:
                error_msg = "unknow";             
        }
        // The line number is read from the shared static ConfigConvertFunc.line_num right after
        // the failed conversion, so it holds whatever value that conversion left. For code -39
        // with line_num 120, the cell shows "Error: 802.1Q VLAN" centred, with "(Line: 120)" on a
        // second line through the HTML break.
        table_config.setValueAt("<html><center>"+"Error: "+error_msg+"<br>(Line: "+ConfigConvertFunc.line_num+")</center></html>", row, 4);
        return error_flag;
    }
    
    /**
     * All widgets, the header checkbox renderer and its listener exist once initComponents
     * returns.
     */
    public ConverterForm() {
        initComponents();
    }
    //--------------------------------------------------------------------------
    // Change the "SelectAll" checkbox according to other checkboxes
    //--------------------------------------------------------------------------
    public void check_select_all(){
        // Starts true and is cleared by any row whose checkbox value reads false, so the header
        // box ends up checked only when every row is checked. With no rows the loop does not run
        // and the header box is set checked.
        boolean check_boxs = true;
        
        for (int i = 0; i<table_config.getRowCount(); i++){
            if(table_config.getModel().getValueAt(i, 0).toString().equals("false")){
                check_boxs = false;
            }
        }
        // setSelect changes only the header checkbox and repaints the header. It does not write to
        // the rows, unlike a click on the header.
        HeaderCheckbox.setSelect(table_config, check_boxs);
    }
    
    /**
     * Header renderer for the checkbox column. Its JCheckBox is never added to a container: it
     * only stores the selected state and is painted into the header label through CheckBoxIcon.
     * The renderer also registers the header mouse listener, so it owns the select-all action as
     * well.
     */
    public class SelectAllRenderer implements TableCellRenderer {
        private final JCheckBox check;

        public SelectAllRenderer(JTableHeader header) {
            this.check = new JCheckBox();
            check.setOpaque(false);
            check.setFont(header.getFont());

            // The listener sits on the whole header, so it fires for clicks on any column header,
            // and the column test below filters them.
            header.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    JTable table = ((JTableHeader) e.getSource()).getTable();
                    TableColumnModel columnModel = table.getColumnModel();
                    // The click's x position gives the view column, which is mapped to a model
                    // index so the test targets the model's checkbox column. Header reordering is
                    // turned off in initComponents, so the two indices agree here.
                    int viewColumn = columnModel.getColumnIndexAtX(e.getX());
                    int modelColumn = table.convertColumnIndexToModel(viewColumn);
                    if (modelColumn == 0) {
                        // The header state is toggled first and its new value is written to every
                        // row. Clicking a checked header unchecks all rows, and clicking an
                        // unchecked header, which is the state whenever some row is unchecked,
                        // checks them all.
                        check.setSelected(!check.isSelected());
                        TableModel m = table.getModel();
                        Boolean f = check.isSelected();
                        for (int i = 0; i < m.getRowCount(); i++) {
                            // Writing through the model fires table updates, so the row checkboxes
                            // repaint. The header is repainted separately because its state lives
                            // in this renderer, not in the model.
                            m.setValueAt(f, i, 0);
                        }
                        ((JTableHeader) e.getSource()).repaint();
                    }
                }
            });
        }

        /**
         * Reuses the header's default renderer so column 0 looks like the other headers, then adds
         * the checkbox picture as the label's icon. The cast to JLabel holds because that default
         * renderer is a DefaultTableCellRenderer, which initComponents also relies on when it
         * centres the header.
         */
        @Override
        public Component getTableCellRendererComponent(JTable tbl, Object val, boolean isS, boolean hasF, int row, int col) {
            TableCellRenderer r = tbl.getTableHeader().getDefaultRenderer();
            JLabel l = (JLabel) r.getTableCellRendererComponent(tbl, val, isS, hasF, row, col);
            // A new icon object is made on each paint, but each one wraps the same JCheckBox, so
            // it shows the current state.
            l.setIcon(new CheckBoxIcon(check));
            return l;
        }
        
        /**
         * Used by check_select_all to mirror the row values into the header without writing back
         * to the rows.
         */
        private void setSelect(JTable table, boolean selected){
            check.setSelected(selected);
            table.getTableHeader().repaint();
        }

        /**
         * Icon adapter that draws the shared JCheckBox where the label places its icon, sized to
         * the checkbox's preferred size.
         */
        private class CheckBoxIcon implements Icon {
            private final JCheckBox check;
 
            public CheckBoxIcon(JCheckBox check) {
                this.check = check;
            }

            @Override
            public int getIconWidth() {
                return check.getPreferredSize().width;
            }

            @Override
            public int getIconHeight() {
                return check.getPreferredSize().height;
            }

            @Override
            public void paintIcon(Component c, Graphics g, int x, int y) {
                // SwingUtilities.paintComponent paints the unparented checkbox through a cell
                // renderer pane inside the given container. The cast holds because c is the label,
                // and every JComponent is a Container.
                SwingUtilities.paintComponent(g, check, (Container) c, x, y, 
                        getIconWidth(), getIconHeight());
            }
        }
   }
    //--------------------------------------------------------------------------
    // Initialize the GUI
    //--------------------------------------------------------------------------
    private void initComponents() {
        // Builds every widget, wires its listener to a handler method below and lays everything
        // out with GroupLayout. The pack call at the end sizes the frame from the preferred sizes
        // set here.
        getContentPane().setBackground(Color.WHITE);
        btn_add = new JButton();
        btn_remove = new JButton();
        btn_convert = new JButton();
        scr = new JScrollPane();
        // Anonymous JTable subclass that adds per-cell tooltips and column shading. It refers to
        // itself through the table_config field, which is assigned before any tooltip or paint
        // request can reach it.
        table_config = new JTable(){
            @Override
            public String getToolTipText(MouseEvent e) {
                int row = table_config.rowAtPoint(e.getPoint());
                int col = table_config.columnAtPoint(e.getPoint());
                String tiptextString = null;
         
                // rowAtPoint and columnAtPoint return -1 outside the cells. Returning null in that
                // case, or for an empty cell, shows no tooltip. Otherwise the full cell text
                // appears, including long input paths that the column width cuts off.
                if (row>-1 && col>-1) {
                    Object value =table_config.getValueAt(row, col);
                    if (null!=value && !"".equals(value)) {
                        tiptextString = value.toString();
                    }
                }
                return tiptextString;
            }
            
            @Override
            public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
                // The shaded columns 1, 2 and 4 are exactly the ones isCellEditable refuses, while
                // the checkbox and output-name columns stay white. The background is set on every
                // call because renderer components are reused across cells and would otherwise
                // keep the last colour.
                Component cell = super.prepareRenderer(renderer, row, column);
                int input_config = 1;
                int convert_model = 2;
                int status = 4;
                if (column == input_config || column == convert_model || column == status) {
                    ((JComponent) cell).setBackground(new Color(240, 240, 240));
                } else {
                    ((JComponent) cell).setBackground(Color.WHITE);
                }
                return cell;
            }
        };
        icon = new JLabel();
        panel_target_directory = new JPanel();
        radio_same_folder = new JRadioButton();
        radio_user_define = new JRadioButton();
        txt_output_folder = new JTextField();
        btn_browse = new JButton();
        title = new JLabel();
        help = new JLabel();
       
        
        // Closing this window ends the whole JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Acme ICS/IKS Configuration Migration Tool");
        setBackground(Color.WHITE);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // getResource without a leading slash resolves next to this class, in config/convert/tool.
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("ICS_IKS_config_migration_tool.png")));
        setName("ConverterForm");
        setResizable(false);

        // Font style 0 is Font.PLAIN. The 90x30 preferred size is overridden in width by the
        // 150-pixel sizes the main layout gives the Add and Remove buttons.
        btn_add.setFont(new Font("Arial Black", 0, 16));
        btn_add.setText("Add File");
        btn_add.setPreferredSize(new Dimension(90, 30));
        btn_add.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_addActionPerformed(evt);
            }
        });

        btn_remove.setFont(new Font("Arial Black", 0, 16));
        btn_remove.setText("Remove");
        btn_remove.setPreferredSize(new Dimension(90, 30));
        btn_remove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_removeActionPerformed(evt);
            }
        });

        btn_convert.setFont(new Font("Arial Black", 0, 16));
        btn_convert.setText("Convert");
        btn_convert.setPreferredSize(new Dimension(90, 30));
        btn_convert.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_convertActionPerformed(evt);
            }
        });

        scr.setFont(new Font("微軟正黑體", 1, 12));

        table_config.getTableHeader().setFont(new Font("Arial Black", 0, 12));
        // Model columns are 0 checked flag, 1 input File, 2 model, 3 output file name and 4
        // status. Only the checkbox and the output name can be edited, so a user may rename an
        // output file before converting.
        table_config.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"", "Input Config", "Convert Model", "Output Config", "Status"}) {
            Class[] types = new Class[]{Boolean.class, String.class, String.class, String.class, String.class};
            boolean[] canEdit = new boolean[]{true, false, false, true, false};

            // The column class is taken from the first row's value. Column 0, which
            // btn_addActionPerformed fills with Boolean true, is therefore rendered and edited as
            // a checkbox by JTable.
            public Class getColumnClass(int columnIndex) {
                Object value=getValueAt(0,columnIndex);
                if(value!=null){
                    return value.getClass();
                }
                return super.getClass();
            }
            
            // Indexed by model column; the five entries match the five columns.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
 
        // Column selection together with the single-selection column mode below makes a click
        // select one cell rather than a whole row.
        table_config.setColumnSelectionAllowed(true);
        // This is only the default height. btn_addActionPerformed raises every row to 30 after
        // each add.
        table_config.setRowHeight(20);
        table_config.setSelectionForeground(new Color(0, 0, 0));
        table_config.getTableHeader().setReorderingAllowed(false);
        // Any click in the table, including toggling a row checkbox, recomputes the header
        // checkbox.
        table_config.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                table_configMouseClicked(evt);
            }
        });
        scr.setViewportView(table_config);
        table_config.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // The model has five columns once it is set, so this block runs. The preferred widths add
        // up to 800 pixels (20+280+200+150+150) for the non-resizable window.
        if (table_config.getColumnModel().getColumnCount() > 0) {
            table_config.getColumnModel().getColumn(0).setResizable(false);
            table_config.getColumnModel().getColumn(0).setPreferredWidth(20);
            table_config.getColumnModel().getColumn(1).setResizable(false);
            table_config.getColumnModel().getColumn(1).setPreferredWidth(280);
            table_config.getColumnModel().getColumn(2).setResizable(false);
            table_config.getColumnModel().getColumn(2).setPreferredWidth(200);
            table_config.getColumnModel().getColumn(3).setResizable(false);
            table_config.getColumnModel().getColumn(3).setPreferredWidth(150);
            table_config.getColumnModel().getColumn(4).setResizable(false);
            table_config.getColumnModel().getColumn(4).setPreferredWidth(150);
        }
        // center the header and the convert model and status columns
        DefaultTableCellRenderer header = (DefaultTableCellRenderer)table_config.getTableHeader().getDefaultRenderer(); 
        header.setHorizontalAlignment(JLabel.CENTER);   
        DefaultTableCellRenderer CenterRenderer = new DefaultTableCellRenderer();   
        CenterRenderer.setHorizontalAlignment(JLabel.CENTER);
        table_config.getColumnModel().getColumn(2).setCellRenderer(CenterRenderer);
        table_config.getColumnModel().getColumn(4).setCellRenderer(CenterRenderer);
        
        // Add a select-all checkbox to the header of the checkbox column
        HeaderCheckbox =  new SelectAllRenderer(table_config.getTableHeader());
        // Only column 0 gets the checkbox header; the other headers keep the centred default
        // renderer.
        table_config.getColumnModel().getColumn(0).setHeaderRenderer(HeaderCheckbox);

        icon.setBackground(new Color(255, 255, 255));
        icon.setIcon(new ImageIcon(getClass().getResource("/config/convert/tool/logo.gif")));
        // A five-pixel white line border pads the logo.
        icon.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255), 5));

        Border title_border;
        title_border = BorderFactory.createTitledBorder("Target Directory");
        panel_target_directory.setBorder(title_border);
        panel_target_directory.setToolTipText("");
        panel_target_directory.setName("");
        panel_target_directory.setOpaque(false);

        radio_same_folder.setBackground(new Color(255, 255, 255));
        radio_same_folder.setText("Same directory as indiviual input file");
        // Same-folder output is the default, so the folder field is made read-only and the browse
        // button is disabled further down to match.
        radio_same_folder.setSelected(true);
        radio_same_folder.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radio_same_folderActionPerformed(evt);
            }
        });

        radio_user_define.setBackground(new Color(255, 255, 255));
        radio_user_define.setText("Store all output files to");
        radio_user_define.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radio_user_defineActionPerformed(evt);
            }
        });

        btn_browse.setText("...");
        btn_browse.setPreferredSize(new Dimension(90, 30));
        btn_browse.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_browseActionPerformed(evt);
            }
        });

        // In the addComponent calls, -2 is GroupLayout.PREFERRED_SIZE, -1 is DEFAULT_SIZE and
        // 32767 is Short.MAX_VALUE. So (txt_output_folder, -2, 415, -2) fixes the field at 415
        // pixels wide, and (btn_browse, -2, 25, -2) fixes the browse button at 25.
        GroupLayout panel_target_directoryLayout = new GroupLayout(panel_target_directory);
        panel_target_directory.setLayout(panel_target_directoryLayout);
        panel_target_directoryLayout.setHorizontalGroup(
                panel_target_directoryLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panel_target_directoryLayout.createSequentialGroup().addContainerGap().addComponent(radio_same_folder).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(radio_user_define).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(txt_output_folder, -2, 415, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(btn_browse, -2, 25, -2).addContainerGap(30, 32767)));
        panel_target_directoryLayout.setVerticalGroup(
                panel_target_directoryLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panel_target_directoryLayout.createSequentialGroup().addContainerGap().addGroup(panel_target_directoryLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(radio_same_folder).addComponent(radio_user_define).addComponent(txt_output_folder, -2, -1, -2).addComponent(btn_browse, -2, 24, -2)).addContainerGap(-1, 32767)));

        // The group keeps the two radio buttons mutually exclusive. Their action handlers switch
        // the folder field and the browse button on or off.
        ButtonGroup btn_group = new ButtonGroup();
        btn_group.add(radio_same_folder);
        btn_group.add(radio_user_define);

        txt_output_folder.setEditable(false);
        // The code source location is the jar or class directory this class was loaded from, and
        // its parent becomes the default output folder. URI.getPath decodes percent-escapes such
        // as spaces. A URISyntaxException is only logged and leaves the field empty.
        try {
            // Get absolute path on the computer of jar file, and set it as default output path 
            File jar_file = new File(this.getClass().getProtectionDomain().getCodeSource().getLocation().toURI().getPath());
            // Get the parent path of the jar file
            txt_output_folder.setText(jar_file.getParent());
        } catch (URISyntaxException ex) {
            Logger.getLogger(ConverterForm.class.getName()).log(Level.SEVERE, null, ex);
        }
        btn_browse.setEnabled(false);

        title.setFont(new Font("Arial Black", 0, 24));
        title.setText("ACME ICS/IKS Configuration Migration Tool");
        
        help.setIcon(new ImageIcon(getClass().getResource("/config/convert/tool/help16.png"))); 
        // Clicks on the help icon open the help window.
        help.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                helpMouseClicked(evt);
            }
        }); 

        // Vertical order is the title row with the help icon and logo, then the table (400
        // preferred, able to grow), then the button row, then the target-directory panel.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(panel_target_directory, -1, -1, 32767).addGroup(layout.createSequentialGroup().addComponent(btn_add, -2, 150, -2).addGap(18, 18, 18).addComponent(btn_remove, -2, 150, -2).addGap(18, 18, 18).addComponent(btn_convert, -1, -1, 32767)).addComponent(scr, GroupLayout.Alignment.TRAILING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(title).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(help).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,-1,32767).addComponent(icon))).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(title, GroupLayout.Alignment.CENTER, -1, -1, 32767).addComponent(icon, GroupLayout.Alignment.CENTER)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)).addGroup(layout.createSequentialGroup().addGap(18, 18, 18).addComponent(help).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767))).addComponent(scr, -1, 400, Short.MAX_VALUE).addGap(14, 14, 14).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(btn_add, -1, -1, 32767).addComponent(btn_remove, -1, -1, 32767).addComponent(btn_convert, -2, 40, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(panel_target_directory, -2, -1, -2).addGap(20, 20, 20)));

        panel_target_directory.getAccessibleContext().setAccessibleName("");
        // pack sizes the frame to the layout's preferred size, and the frame keeps that size
        // because resizing is turned off.
        pack();
    }
    //--------------------------------------------------------------------------
    // Select output folder
    //--------------------------------------------------------------------------
    private void btn_browseActionPerformed(ActionEvent evt) {
        // Create JFileChooser, and only Folders can be chosen
        JFileChooser folder_chooser = new JFileChooser();
        // Only directories can be chosen, so the selected file is the output folder itself.
        folder_chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        folder_chooser.setApproveButtonText("開啟");
        // A null approve text keeps the label set just above. A null parent centres the dialog on
        // the screen. Cancelling leaves the folder field unchanged.
        int select_folder = folder_chooser.showDialog(null, null);
        if(select_folder == JFileChooser.APPROVE_OPTION){
            txt_output_folder.setText(folder_chooser.getSelectedFile().getAbsolutePath());
        }
    }
    //--------------------------------------------------------------------------
    // Add configuration files to the table
    //--------------------------------------------------------------------------
    private void btn_addActionPerformed(ActionEvent evt) {
        // Lets the user pick several .ini files and reads the first three lines of each to decide
        // whether it is convertible. Line one must equal the header text exactly and line two the
        // model comment exactly. Line three must start with ModelName, and its second
        // whitespace-separated token must be accepted by check_model. A file that passes adds one
        // checked row; any failure shows an error dialog and skips that file.
        JFileChooser file_chooser = new JFileChooser();
        ConverterForm chooser_parent = new ConverterForm();
        FileFilter filter = new FileNameExtensionFilter("config file","ini");
        file_chooser.setFileFilter(filter);
        file_chooser.setMultiSelectionEnabled(true);
        int select_config = file_chooser.showOpenDialog(chooser_parent);
        // The hidden form only parents the chooser, so it and its help window are released here.
        chooser_parent.help_form.dispose();
        chooser_parent.dispose();
        if (select_config == JFileChooser.APPROVE_OPTION){
        File[] file_list =  file_chooser.getSelectedFiles();
        BufferedReader reader = null;
            // Files are handled one at a time in the order the chooser returns them. A file that
            // cannot be opened gets a dialog, and the loop moves on to the next.
            for (int index=0 ; index < file_list.length ; index++) {
                Boolean error_flag = false;
                try {
                    reader = new BufferedReader(new FileReader(file_list[index].getAbsoluteFile()));
                } catch (FileNotFoundException ex) {
                    Logger.getLogger(ConverterForm.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(this, "Can't open the selected configuration file! (" + file_list[index].getAbsoluteFile() + ")", "Error", JOptionPane.ERROR_MESSAGE);
                    continue;
                }
                // readLine returns null at end of file, and a read error also leaves the slot
                // null, so a file shorter than three lines fails the checks below.
                String[] content_line =  new String[3];
                for (int  i = 0 ; i < 3 ; i++){
                    try {
                        content_line[i] = reader.readLine();
                    } catch (IOException ex) {
                        Logger.getLogger(ConverterForm.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                try {
                    reader.close();
                } catch (IOException ex) {
                    Logger.getLogger(ConverterForm.class.getName()).log(Level.SEVERE, null, ex);
                }
                // The comparisons are exact and case-sensitive, so a trailing space or a
                // byte-order mark on the first line makes the file unconvertible.
                if(content_line[0] != null && content_line[0].equals("[EtherDevice Server Configuration File]")){ 
                    if(content_line[1] != null && content_line[1].equals("# Model Name")){
                        if(content_line[2] == null || !content_line[2].startsWith("ModelName")){
                            JOptionPane.showMessageDialog(this, file_list[index].getAbsoluteFile() + ":\r\nThe configuration file is not convertible!", "Error", JOptionPane.ERROR_MESSAGE);
                            continue;
                        } else {
                            // For a third line "ModelName   M1" the split gives ["ModelName",
                            // "M1"], and M1 goes to check_model. A bare "ModelName" gives one
                            // token, which sets error_flag and rejects the file.
                            String[] model = content_line[2].split("\\s+");
                            if(model.length < 2){
                                error_flag = true;
                            }
                            // A null result from check_model rejects the file. A non-null result
                            // becomes the Convert Model cell of the new row.
                            String convert_model = error_flag ? null : ConfigConvertFunc.check_model(model[1]);
                            if(convert_model == null || error_flag){
                                JOptionPane.showMessageDialog(this, file_list[index].getAbsoluteFile() + ":\r\nThe configuration file is not convertible!", "Error", JOptionPane.ERROR_MESSAGE);
                                continue;
                            }
                            // The default output name drops the last extension and appends
                            // "_A.ini", so "switch1.ini" becomes "switch1_A.ini". A name without
                            // a dot is kept whole.
                            int dot = file_list[index].getName().lastIndexOf(".");
                            if(dot < 0) dot = file_list[index].getName().length();
                            String default_output_name = file_list[index].getName().substring(0,dot);
                            default_output_name =default_output_name+ "_A.ini";
                            DefaultTableModel tableModel = (DefaultTableModel)table_config.getModel();
                            // New rows start checked with status "-". The input cell holds a File
                            // object, which btn_convertActionPerformed reads back through toString
                            // as a path.
                            tableModel.addRow(new Object[]{true, file_list[index].getAbsoluteFile(), convert_model, default_output_name, "-"});
                        }
                    }  else {
                        JOptionPane.showMessageDialog(this, file_list[index].getAbsoluteFile() + ":\r\nThe configuration file is not convertible!", "Error", JOptionPane.ERROR_MESSAGE);
                    }

                } else {
                    JOptionPane.showMessageDialog(this, file_list[index].getAbsoluteFile() + ":\r\nThe configuration file is not convertible!", "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
            if(reader != null){
                try {
                    reader.close();
                } catch (IOException ex) {
                    Logger.getLogger(ConverterForm.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        // The guard keeps an empty table from checking the header box, since check_select_all
        // treats zero rows as all checked. It also runs when the chooser was cancelled.
        if(table_config.getRowCount() != 0){
            check_select_all();
        }
        // Every row, old and new, is set to 30 pixels, because setRowHeight(20) in initComponents
        // only sets the default height.
        for(int i=0; i<table_config.getRowCount(); i++){
            table_config.setRowHeight(i, 30);
        }     

    }
    //--------------------------------------------------------------------------
    // Remove selected file
    //--------------------------------------------------------------------------
    private void btn_removeActionPerformed(ActionEvent evt) {
        // Removes every checked row. With an empty table it only shows a warning.
        if (table_config.getRowCount() == 0){
            JOptionPane.showMessageDialog(this, "Please add configuration files!", "Warning", JOptionPane.WARNING_MESSAGE);
        } else {
            // Walking from the last row down means a removal never shifts a row that is still to
            // be visited. Walking upward would skip the row after each removed one.
            for (int index = table_config.getRowCount()-1; index >= 0; index--) {
                if (table_config.getModel().getValueAt(index, 0).toString().equals("true")){
                    DefaultTableModel tableModel = (DefaultTableModel)table_config.getModel();
                    tableModel.removeRow(index);
                }
            }
        }
    }
    //--------------------------------------------------------------------------
    // Convert all selected files
    //--------------------------------------------------------------------------
    private void btn_convertActionPerformed(ActionEvent evt) {
        // Runs in phases: validate, disable the controls, convert each checked row in table order,
        // then show a final dialog and re-enable the controls. Everything runs inside this handler
        // on the event thread, so the window does not respond until every row is done.
        boolean prepare_convert = true;
            
        if (table_config.getRowCount() == 0){
            prepare_convert = false;
            JOptionPane.showMessageDialog(this, "Please add configuration files!", "Warning", JOptionPane.WARNING_MESSAGE);
        } else {
            // With a user-defined target, the typed or chosen path must be an existing directory.
            // With same-folder output, the check is on ConfigConvertFunc.crypto_lib_load instead.
            // Either failure stops before any file is touched.
            if (radio_user_define.isSelected()){
                File folder = new File(txt_output_folder.getText());
                if(!folder.isDirectory()){
                    prepare_convert = false;
                    JOptionPane.showMessageDialog(this, "The output folder is not found!", "Warning", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                if(ConfigConvertFunc.crypto_lib_load == false){
                    prepare_convert = false;
                    JOptionPane.showMessageDialog(this, "Library not found! Please login with Java authorization.", "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
        
        if(prepare_convert){
            String input_file_path, output_file_path;
            // The controls are disabled so the rows and output settings stay fixed for the run.
            // They are restored after the final dialog.
            radio_user_define.setEnabled(false);
            radio_same_folder.setEnabled(false);
            btn_browse.setEnabled(false);
            btn_add.setEnabled(false);
            btn_remove.setEnabled(false);
            btn_convert.setEnabled(false);
            txt_output_folder.setEnabled(false);
            table_config.setEnabled(false);
            
            for (int index = 0; index < table_config.getRowCount(); index++) {
                // Only checked rows are converted, and unchecked rows keep their earlier status
                // text.
                if (table_config.getModel().getValueAt(index, 0).toString().equals("true")){
                    int i =1;
                    // View indices are used here for model rows. The table has no sorter and its
                    // columns cannot be reordered, so view and model indices agree.
                    input_file_path = table_config.getValueAt(index,1).toString();
                    String output_file_name = table_config.getValueAt(index, 3).toString();
                    // Split at the last dot. "cfg_A.ini" gives ["cfg_A", "ini"], which build the
                    // renamed candidates below; a name without a dot gives one part.
                    String[] output_file_names = output_file_name.split("\\.(?=[^.]*$)");
                    output_file_path = null;
                    File input_file = new File(input_file_path);
                    if(radio_same_folder.isSelected()){
                        output_file_path = input_file.getParent();
                    } else if(radio_user_define.isSelected()){                      
                        output_file_path = txt_output_folder.getText();
                        
                    }
                    // Existing files are never overwritten. Files written by earlier rows in this
                    // same run count as existing too, so two rows with the same output name and
                    // folder produce cfg_A.ini and cfg_A (1).ini.
                    File output_file = new File(output_file_path+File.separator+output_file_name);
                    // solve the problem that the output file names are the same !!
                    while(output_file.exists()){
                      // Inserts a counter before the extension until a free name is found. With
                      // cfg_A.ini and cfg_A (1).ini present, the loop tries cfg_A (1).ini, then
                      // settles on cfg_A (2).ini. A name without a dot gets the counter at its
                      // end. The counter restarts at 1 for each row.
                      output_file = new File(output_file_path+File.separator+output_file_names[0]+" ("+i+")"+(output_file_names.length > 1 ? "."+output_file_names[1] : ""));
                      i+=1;
                    }
                    // The row index is passed along with both files. A result equal to
                    // CONVERT_FUNC_OK counts as success, and any other value is treated as a
                    // failure code for convert_error.
                    int convert_flag = ConfigConvertFunc.convert_config(index, input_file, output_file);
                    if(convert_flag == ConfigConvertFunc.CONVERT_FUNC_OK){
                        table_config.setValueAt("Success", index, 4);
                    } else {
                        convert_error(index,convert_flag);
                        // On failure the Status cell shows the error, and the output file is
                        // deleted if one was created, so a failed row leaves no file under that
                        // name.
                        output_file.delete();
                    }  
                }
            }
            // The finish dialog appears even when some rows failed. Per-row results are in the
            // Status column.
            JOptionPane.showMessageDialog(this, "Convert Finish!! ", "Information", JOptionPane.INFORMATION_MESSAGE);
            radio_user_define.setEnabled(true);
            radio_same_folder.setEnabled(true);
            // Browse is re-enabled only for a user-defined target, matching what the radio
            // handlers set.
            if(radio_user_define.isSelected()){
                btn_browse.setEnabled(true);
            }
            btn_add.setEnabled(true);
            btn_remove.setEnabled(true);
            btn_convert.setEnabled(true);
            txt_output_folder.setEnabled(true);
            table_config.setEnabled(true);
        }
    }
    //--------------------------------------------------------------------------
    // Set buttons that are related to selecting output path folder
    //--------------------------------------------------------------------------
    private void radio_user_defineActionPerformed(java.awt.event.ActionEvent evt) {
        // With a user-defined target, the folder can be typed into the field or picked with the
        // browse button.
        txt_output_folder.setEditable(true);
        btn_browse.setEnabled(true);
    }

    private void radio_same_folderActionPerformed(java.awt.event.ActionEvent evt) {
        // Back to same-folder output: the field becomes read-only and browsing is turned off, but
        // the typed path is kept for later.
        txt_output_folder.setEditable(false);
        btn_browse.setEnabled(false);
    }
    //--------------------------------------------------------------------------
    // Update the select-all checkbox when the table is clicked
    //--------------------------------------------------------------------------
    private void table_configMouseClicked(java.awt.event.MouseEvent evt) {
        // Recomputes the header checkbox from the row values after any click in the table.
        check_select_all();
    }
    //--------------------------------------------------------------------------
    // Show the help form
    //--------------------------------------------------------------------------    
    private void helpMouseClicked(java.awt.event.MouseEvent evt) {
        // DISPOSE_ON_CLOSE closes only the help window instead of exiting the program. The same
        // instance is shown again on the next click.
        help_form.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        help_form.setVisible(true);
    }
    //--------------------------------------------------------------------------
    // Main
    //--------------------------------------------------------------------------        
    public static void main(String args[]) {
        // Builds and shows the window on the calling thread. Closing the window exits the JVM.
        ConverterForm form = new ConverterForm();
        form.setVisible(true);
    }
    // buttons and text field
    private JButton btn_add;
    private JButton btn_browse;
    private JButton btn_convert;
    private JButton btn_remove;
    private JScrollPane scr;
    /**
     * Holds every row that the add, remove and convert handlers and the header checkbox work on.
     */
    private JTable table_config;
    private JPanel panel_target_directory;
    private JRadioButton radio_same_folder;
    private JRadioButton radio_user_define;
    /**
     * Output folder path, read-only unless the user-defined radio button is selected. It is preset
     * to the folder that contains the code source.
     */
    private JTextField txt_output_folder;
    private JLabel icon;
    private JLabel title; 
    private JLabel help;
    // End of variables declaration                   
}
