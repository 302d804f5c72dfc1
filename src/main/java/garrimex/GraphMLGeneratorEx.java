/*
 * Writes a directed graph as a GraphML file with yFiles graphics data, streaming the text directly
 * to disk. The constructor opens the file and writes the header. One call to
 * CreateGraphMLFileFromPairs then turns each relation pair into two nodes and one edge, and writes
 * the closing tags. Nodes are written once per id, tracked in addedNodes. Each edge is drawn with
 * a width scaled from its value between MinArrowValue and MaxArrowValue, and can carry a colour
 * for negative values and a value/rank label.
 */
package garrimex;

import java.awt.Color;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JOptionPane;

/***
 * 
 * Generates the xml for a directed graph
 *
 */
public class GraphMLGeneratorEx {

    /**
     * Edge widths run from 1 to 20 for values inside the min-max range; values outside it give
     * widths outside these bounds.
     */
    private final int ARROW_MIN_WIDTH = 1;
    private final int ARROW_MAX_WIDTH = 20;
    /**
     * Public and read again for every edge, so changing them after construction changes the widths
     * of edges written later.
     */
    public double MaxArrowValue;
    public double MinArrowValue;
    /**
     * Keys are node ids already written to the file; the value stored is the id itself.
     */
    public Hashtable addedNodes = new Hashtable();
    /**
     * These three flags are checked per edge, so they must be set before
     * CreateGraphMLFileFromPairs to affect the whole file.
     */
    public boolean AddLabels = true;
    public boolean AddRank = true;
    public boolean AddColor = true;
    public Color negativeArrowColor = Color.RED;
    
    /**
     * Stays null if the file could not be opened; CreateGraphMLFileFromPairs then writes nothing.
     */
    private OutputStreamWriter out;

    /**
     * constructor: creates the main structure of the graphML
     */
    public GraphMLGeneratorEx(double minValue, double maxValue, String filePath) {
        MaxArrowValue = maxValue;
        MinArrowValue = minValue;
        // The key ids d0 and d1 declared here are the ones the node and edge data elements refer
        // to, so they must stay in step with AddNode and AddEdge.
        String emptyXML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
                "<graphml xmlns=\"http://graphml.graphdrawing.org/xmlns/graphml\" " +
                " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                "xsi:schemaLocation=\"http://graphml.graphdrawing.org/xmlns/graphml http://www.yworks.com/xml/schema/graphml/1.0/ygraphml.xsd\" " +
                "xmlns:y=\"http://www.yworks.com/xml/graphml\">"+
                "<key id=\"d0\" for=\"node\" yfiles.type=\"nodegraphics\"/>" +
                   "<key id=\"d1\" for=\"edge\" yfiles.type=\"edgegraphics\"/>"+
                   "<graph id=\"G\" edgedefault=\"directed\">";
        
        try {
            // Creating the stream truncates any existing file at filePath.
            OutputStream fout= new FileOutputStream(filePath);
            OutputStream bout= new BufferedOutputStream(fout);
            out = new OutputStreamWriter(bout, "UTF-8");
            out.write(emptyXML);
        } catch (IOException e) {
            JOptionPane.showMessageDialog( null, e.toString());
            System.out.println(e.getMessage());
        }
    }

    /**
     * Calculates the arrow width by partitioning the value range into arrow widths
     * @param val the value to partition
     * @return int
     */
    private int CalcVisibleArrowWidth(double val) {
        // The range is cut into 19 steps. With min 0 and max 1.9 the step is 0.1, so 0.55 gives 1
        // + 5 = 6 and the max gives 20. Equal min and max make the step 0, and the width comes
        // from casting an infinite or NaN quotient to int.
        double delta = (MaxArrowValue - MinArrowValue) / (ARROW_MAX_WIDTH - 1);
        return (ARROW_MIN_WIDTH + (int) ((val - MinArrowValue) / delta));
    }

    /**
     * Expects RelationEntryPair elements; any other element type throws ClassCastException during
     * the cast.
     */
    public void CreateGraphMLFileFromPairs(ArrayList relations){
        if (out == null) return;
        for (int kk = 0; kk < relations.size(); kk++) {
        	RelationEntryPair rE = (RelationEntryPair) relations.get(kk);
        	String node1DispName = rE.getDisplay1();
        	String node2DispName = rE.getDisplay2();
        	
        	// Names made of parts joined by " /// " are shortened: "A /// B" becomes "A,B", and "A
        	// /// B /// C /// D" becomes "A,B,C,..". A name without the separator is kept
        	// unchanged.
        	String[] tempz = node1DispName.split(" /// ");
        	if (tempz.length==2){
        		node1DispName = tempz[0] + "," +tempz[1];
        	}
        	if (tempz.length==3){
        		node1DispName = tempz[0] + "," +tempz[1]+ "," +tempz[2];
        	}
        	if (tempz.length>3){
        		node1DispName = tempz[0] + "," +tempz[1]+ "," +tempz[2]+ ",..";
        	}
        	tempz = node2DispName.split(" /// ");
        	if (tempz.length==2){
        		node2DispName = tempz[0] + "," +tempz[1];
        	}
        	if (tempz.length==3){
        		node2DispName = tempz[0] + "," +tempz[1]+ "," +tempz[2];
        	}
        	if (tempz.length>3){
        		node2DispName = tempz[0] + "," +tempz[1]+ "," +tempz[2]+ ",..";
        	}
        	// With ShowBoth the id comes first and the shortened name follows in parentheses on a
        	// new line.
        	if (rE.getShowBoth()){
        		node1DispName = rE.getIdRef() + " \n(" + node1DispName + ")";
        		node2DispName = rE.getIdRef2() + " \n(" + node2DispName + ")";
        	}
        	
            // Every node gets the same fill colour; a repeated id keeps the label from its first
            // appearance.
            AddNode(rE.getIdRef(),"#FFCC00",node1DispName);
            AddNode(rE.getIdRef2(),"#FFCC00",node2DispName);
            // The edge runs from the second id to the first, so the arrow points from IdRef2
            // toward IdRef.
            AddEdge(rE.getIdRef2(),rE.getIdRef(),rE.getValue(),rE.getRank());
        }

        // Closes the writer, also when the last write fails, so each instance can produce one file
        // only; a second call would fail on the closed stream.
        try {
            //now finish it
            try {
            out.write("</graph></graphml>");
            out.flush();
            } finally {
            out.close();
            }
        } catch (IOException e) {
            JOptionPane.showMessageDialog( null, e.toString());
            System.out.println(e.getMessage());
        }
    }

    /**
     * Adds a single node (avoids duplication)
     * @param nodeName
     * @param nodeColor
     * @param nodeDisplayName
     */
    private void AddNode(String nodeName, String nodeColor, String nodeDisplayName) {
        // Duplicates are detected by node id only, so a later display name for the same id is
        // ignored.
        if (addedNodes.containsKey(nodeName)) {
            return;
        }
        String nodeDispEnc = HTMLEncode.encode(nodeDisplayName, "");
        StringBuilder sb = new StringBuilder();
        //start node
        sb.append("<node id=\"" + nodeName + "\" >");
        sb.append("<data key=\"d0\">\r\n<y:ShapeNode>\r\n<y:Geometry x=\"0.0\" y=\"0.0\" width=\"135.0\" height=\"45.0\" />");
        sb.append("\r\n<y:Fill color=\"" + nodeColor + "\" transparent=\"false\" />");
        sb.append("<y:BorderStyle type=\"line\" width=\"1.0\" color=\"#000000\" />\r\n");
        
        //label
        sb.append("<y:NodeLabel x=\"0.0\" y=\"0.0\" width=\"11.0\" height=\"20.0\" visible=\"true\" alignment=\"center\" fontFamily=\"Dialog\" fontSize=\"8\" fontStyle=\"plain\" textColor=\"#000000\" modelName=\"internal\" modelPosition=\"c\" autoSizePolicy=\"content\">");
        sb.append(nodeDispEnc + "</y:NodeLabel>\r\n");
        //end node
        sb.append("<y:Shape type=\"circle\" />\r\n</y:ShapeNode>\r\n</data>\r\n</node>\r\n");
        try {
            out.write(sb.toString());
            // The id is recorded only after a successful write, so a node whose write failed can
            // be written by a later call.
            addedNodes.put(nodeName, nodeName);
        } catch (IOException e) {
            JOptionPane.showMessageDialog( null, e.toString());
            System.out.println(e.getMessage());
        }
    }

    /**
     * Adds an edge
     * @param source id of source node
     * @param target id of target node
     * @param val edge value
     * @param rank edge rank
     */
    private void AddEdge(String source, String target, double val, String rank) {
        // Width comes from the raw value, so with a min below zero a negative value still maps
        // into the range; it is only the colour that depends on the sign.
        int arrowWidth = CalcVisibleArrowWidth(val);
        String arrowColor = "#000000"; //default edge color is black
        // The mask drops the alpha byte; the value is padded to six hex digits, so blue is #0000ff.
        if (val < 0 && AddColor){ arrowColor=String.format("#%06x", negativeArrowColor.getRGB() & 0x00ffffff); }
        StringBuilder sb = new StringBuilder();
        StringBuilder sbArrow = new StringBuilder();
        // With both flags on, value -0.4 and rank "3" give the label "-0.4/3"; with only AddRank
        // the label is just "3".
        if (AddLabels){ sbArrow.append(String.valueOf(val)); }
        if (AddRank) {
        	if (sbArrow.length()>0){ sbArrow.append("/"); }
        	sbArrow.append(rank);
        }
        //start edge
        sb.append("<edge id=\"" + source + "-" + target + "\" source=\"" + source + "\" target=\"" + target + "\" >");
        //arrow props start
        sb.append("<data key=\"d1\">\r\n");
        sb.append("<y:PolyLineEdge>\r\n");
        sb.append("<y:Path sx=\"0.0\" sy=\"0.0\" tx=\"0.0\" ty=\"0.0\" />\r\n");
        sb.append("<y:LineStyle type=\"line\" width=\"" + String.valueOf(arrowWidth) + "\" color=\"" + arrowColor + "\"/>\r\n");
        // With both flags off the label element is left out entirely, and the edge is drawn
        // without text.
        if(AddLabels || AddRank){
	        sb.append("<y:EdgeLabel x=\"0.0\" y=\"0.0\" width=\"21.0\" height=\"19.0\" visible=\"true\" alignment=\"center\" fontFamily=\"Dialog\" fontSize=\"10\" fontStyle=\"plain\" modelName=\"six_pos\" modelPosition=\"tail\" preferredPlacement=\"anywhere\" distance=\"2.0\" ratio=\"0.5\">");
	        sb.append(String.valueOf(sbArrow)+"</y:EdgeLabel>\r\n");	
        }
        sb.append("<y:BendStyle smoothed=\"false\" />\r\n" +
                "</y:PolyLineEdge>\r\n" +
                "</data>\r\n" +
                "</edge>\r\n");
        try {
            out.write(sb.toString());
        } catch (IOException e) {
            JOptionPane.showMessageDialog( null, e.toString());
            System.out.println(e.getMessage());
        }
    }
}
