/*
 * Holds one scored relation between two concepts: a numeric value, an id and display text for each
 * side, a rank string and a show-both flag. The seven-argument constructor fills every private
 * field but leaves PairID, which is public, at 0. The no-argument constructor leaves all fields at
 * their defaults. Each private field is read through a get method, and display text 2 is written
 * through Display2.
 */
package garrimex;

// class for calc relations
public class RelationEntryPair {

    public  int PairID;

    private  double _value;
    private  String _idRef; //for concept1
    private  String _idRef2; // for concept2
    
    private  String _display1; //for concept 1
    private  String _display2; //for concept2
    
    private  boolean  _showBoth;
    private  String _rank;

    public  String getRank(){return _rank;}
    public  void setRank(String value){ _rank=value;}

    public  double getValue(){return _value;}
    public  void setValue(double value){ _value=value;}

    public  String getIdRef(){return _idRef;}
    public  void setIdRef(String value){ _idRef=value;}
    public  String getIdRef2(){return _idRef2;}
    public  void setIdRef2(String value){ _idRef2=value;}

    public  String getDisplay1(){return _display1;}
    public  void setDisplay1(String value){ _display1=value;}
    public  String getDisplay2(){return _display2;}
    public  void Display2(String value){ _display2=value;}

    public  boolean getShowBoth(){return _showBoth;}
    public  void setShowBoth(boolean value){_showBoth=value;}

    public RelationEntryPair() { }
    public RelationEntryPair(String idRefLoc, String idRefLoc2, double thevalue, String display1, String display2, boolean showBoth, String rank) { 
        _value = thevalue;
        _idRef = idRefLoc;
        _idRef2 = idRefLoc2;
        _display1 = display1;
        _display2 = display2;

        _showBoth = showBoth;
        _rank= rank;
    }
}
