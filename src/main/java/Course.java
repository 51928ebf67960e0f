/*
 * Represents one course line from the classes file, with its capacity and running enrollment and
 * rejection counts; a cross-listed course names its real course in same_as. addToStats counts the
 * course and tallies it against its time block in the shared conflicts list, adding a block entry
 * when none exists.
 */
import structure.Vector;

public class Course implements structure.Comparable{
public String course_name;
public String course_times;
public int capacity;
public int enrollment;
public int rejections;
public String same_as;
public String title_instructor;

Course() {same_as = ""; title_instructor = "";}

/**
 * Compares the first ten characters, with shorter names padded by zero chars; true only when the
 * first difference has this name smaller, so "AB" before "AC" and "AB" before "ABC", while equal
 * names give false.
 */
public boolean lessThan(structure.Comparable a_course){
    char[] s = new char[10];
    char[] t = new char[10];
    boolean result = true;
    String u = ((Course)a_course).course_name;
    course_name.getChars(0,course_name.length(),s,0);
    u.getChars(0,u.length(),t,0);   
    int i;
    for(i=0; i<10; i++){if(s[i] != t[i] || s[i] < t[i]) break;}
    if(i >= 10 || s[i] > t[i]) result = false;
    return(result);
}

public boolean equals(Course a_course){
    if(course_name.equals(a_course.course_name)) return(true);
    else return(false);
}

public void display(){
    System.out.println(course_name+" "+course_times+" "+capacity
        +" "+enrollment+" "+rejections+" "+same_as+" "
        +title_instructor);
}

public void addToStats(Statistics stats, Vector conflicts){
    // look up the time block and count this course in it;
        // also count the course as offered in stats
    int i;
    Conflict c = new Conflict();
    stats.num_courses++;
    for(i=0; i<conflicts.size(); i++){
        c = (Conflict)conflicts.elementAt(i);
        if(c.a_time.equals(course_times)) break;
    }
    // The search broke early, so c already points at the matching block.
    if(i < conflicts.size()) c.num_courses++;
    else{
        // No block has this label yet, so a new entry starts at one course with an empty conflict
        // list.
        c = new Conflict();
        c.num_courses = 1;
        c.a_time = course_times;
        conflicts.addElement(c);
    }
}

}
