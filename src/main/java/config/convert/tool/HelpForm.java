/*
 * Builds the help window: one HTML label gives the steps for adding, checking, placing and
 * converting files, and lists which old models become which new ones. The constructor does all the
 * setup, and the frame is sized to that label.
 */
package config.convert.tool;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * The help window opened by the help icon: how to use the tool and which models it converts.
 */
public class HelpForm extends javax.swing.JFrame {

    public HelpForm() {
        initComponents();
    }

    //--------------------------------------------------------------------------
    // Initialize the GUI
    //--------------------------------------------------------------------------
    private void initComponents() {
        getContentPane().setBackground(Color.WHITE);
        setTitle("Help");
        // The icon image is loaded as a resource that sits beside this class in the same package.
        setIconImage(getToolkit().getImage(getClass().getResource("ICS_IKS_config_migration_tool.png")));
        setResizable(false);

        JLabel text = new JLabel();
        text.setFont(new Font("Arial", 0, 13));
        // The empty border is the only padding: 10 pixels above the text and 15 on the other three
        // sides.
        text.setBorder(BorderFactory.createEmptyBorder(10, 15, 15, 15));
        // The leading <html> makes the label render headings and the numbered list itself, so only
        // the model lines need explicit <br> breaks.
        text.setText("<html><h2>How to use</h2><ol>"
                + "<li>Click <b>Add File</b> and choose the old configuration files (.ini).</li>"
                + "<li>Check the files to convert; the Output Config name can be edited.</li>"
                + "<li>Under <b>Target Directory</b>, keep the output beside each input file, or store all output files to a chosen folder.</li>"
                + "<li>Click <b>Convert</b>. The <b>Status</b> column shows \"Success\", or the section that failed and its line.</li>"
                + "</ol><h2>Models</h2>"
                + "ICS-G7526, ICS-G7528, IKS-G6524, ICS-G7826, ICS-G7828, IKS-G6824,<br>"
                + "ICS-G7748, ICS-G7750, ICS-G7752, ICS-G7848, ICS-G7850, ICS-G7852,<br>"
                + "IKS-6726, IKS-6728, IKS-6728-8PoE: each to its \"A\" model.</html>");
        getContentPane().add(text);
        // Because resizing is turned off, the size pack takes from the label's preferred size is
        // the window's final size.
        pack();
    }
}
